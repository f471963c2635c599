package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 138 against 348, under id 1065.
 */
object PackageRetainForeverOther : VipPackage(
        id = 1065,
        amount = 138F,
        originAmount = 348F,
        priceOfMonth = 0.01F,
        title = "终身会员",
        desc = "￥135/终身",
        deprecatedDesc = "288/终身",
        discountInfo = "限时优惠",
        payPack = "信息流终身138"
)
