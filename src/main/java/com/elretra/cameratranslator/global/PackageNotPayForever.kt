package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 68 against 288, under id 1065.
 */
object PackageNotPayForever : VipPackage(
        id = 1065,
        amount = 68F,
        originAmount = 288F,
        priceOfMonth = 0.01F,
        title = "终身会员",
        desc = "￥68/终身",
        deprecatedDesc = "288/终身",
        discountInfo = "限时优惠",
        payPack = "低价福利终身68"
)
