package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 68 against 288, under payCode 1065.
 */
object PackageNotPayForever : VipPackage(
        payCode = 1065,
        itemPrice = 68F,
        itemOriginPrice = 288F,
        cardPrice = 0.01F,
        name = "终身会员",
        des1 = "￥68/终身",
        des2 = "288/终身",
        des3 = "限时优惠",
        des4 = "低价福利终身68"
)
