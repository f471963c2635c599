package com.elretra.cameratranslator.global

/**
 * Like PackageMonth, but itemPrice is the full 68 and cardPrice stays 48.
 */
public object PackageMonth2 : VipPackage(
    payCode = 1067,
    itemPrice = 68F,
    itemOriginPrice = 68F,
    cardPrice = 48F,
    name = "1个月会员",
    des1 = "￥1.6/天",
    des2 = "68/月",
    des3 = "月会员促销",
    des4 = "低价月原价68"
)
