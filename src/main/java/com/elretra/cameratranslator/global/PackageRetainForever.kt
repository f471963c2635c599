package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 78 against 288, under id 1065.
 */
object PackageRetainForever : VipPackage(
        id = 1065,
        amount = 78F,
        originAmount = 288F,
        priceOfMonth = 0.01F,
        title = "终身会员",
        desc = "￥78/终身",
        deprecatedDesc = "288/终身",
        discountInfo = "限时优惠",
        payPack = "低价挽留终身78"
)
