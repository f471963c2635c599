package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 138 against 348, under payCode 1065.
 */
object PackageRetainForeverOther : VipPackage(
        payCode = 1065,
        itemPrice = 138F,
        itemOriginPrice = 348F,
        cardPrice = 0.01F,
        name = "终身会员",
        des1 = "￥135/终身",
        des2 = "288/终身",
        des3 = "限时优惠",
        des4 = "信息流终身138"
)
