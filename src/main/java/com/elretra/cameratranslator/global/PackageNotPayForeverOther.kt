package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 128 against 348, under id 1065.
 */
object PackageNotPayForeverOther : VipPackage(
        id = 1065,
        amount = 128F,
        originAmount = 348F,
        priceOfMonth = 0.01F,
        title = "终身会员",
        desc = "￥128/终身",
        deprecatedDesc = "248/终身",
        discountInfo = "限时优惠",
        payPack = "信息流福利终身128"
)
