package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 108 against 328, under payCode 1065.
 */
object PackageNotPayForeverCPC : VipPackage(
        payCode = 1065,
        itemPrice = 108F,
        itemOriginPrice = 328F,
        cardPrice = 0.01F,
        name = "终身会员",
        des1 = "￥108/终身",
        des2 = "328/终身",
        des3 = "限时优惠",
        des4 = "CPC福利终身108"
)
