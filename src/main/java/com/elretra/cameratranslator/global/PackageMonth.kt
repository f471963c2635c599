package com.elretra.cameratranslator.global

/**
 * Monthly package under id 1067. desc matches 48 / 30 = 1.6 per day.
 */
public object PackageMonth : VipPackage(
    id = 1067,
    amount = 48F,
    originAmount = 68F,
    priceOfMonth = 48F,
    title = "1个月会员",
    desc = "￥1.6/天",
    deprecatedDesc = "68/月",
    discountInfo = "月会员促销",
    payPack = "低价月48"
)
