package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 118 against 328, under payCode 1065.
 */
object PackageRetainForeverCPC : VipPackage(
        payCode = 1065,
        itemPrice = 118F,
        itemOriginPrice = 328F,
        cardPrice = 0.01F,
        name = "终身会员",
        des1 = "￥118/终身",
        des2 = "288/终身",
        des3 = "限时优惠",
        des4 = "CPC终身118"
)
