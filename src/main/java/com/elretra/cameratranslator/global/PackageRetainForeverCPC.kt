package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 118 against 328, under id 1065.
 */
object PackageRetainForeverCPC : VipPackage(
        id = 1065,
        amount = 118F,
        originAmount = 328F,
        priceOfMonth = 0.01F,
        title = "终身会员",
        desc = "￥118/终身",
        deprecatedDesc = "288/终身",
        discountInfo = "限时优惠",
        payPack = "CPC终身118"
)
