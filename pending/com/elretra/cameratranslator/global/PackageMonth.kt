package com.elretra.cameratranslator.global

/**
 * Monthly package under payCode 1067. des1 matches 48 / 30 = 1.6 per day.
 */
public object PackageMonth : VipPackage(
    payCode = 1067,
    itemPrice = 48F,
    itemOriginPrice = 68F,
    cardPrice = 48F,
    name = "1个月会员",
    des1 = "￥1.6/天",
    des2 = "68/月",
    des3 = "月会员促销",
    des4 = "低价月48"
)
