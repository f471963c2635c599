/*
 * Monthly package id 1067 charging its full 68, with priceOfMonth 48 matching PackageMonth's
 * amount.
 */
package com.elretra.cameratranslator.global

public object PackageMonth2 : VipPackage(
    id = 1067,
    amount = 68F,
    originAmount = 68F,
    priceOfMonth = 48F,
    title = "1个月会员",
    desc = "￥1.6/天",
    deprecatedDesc = "68/月",
    discountInfo = "月会员促销",
    payPack = "低价月原价68"
)
