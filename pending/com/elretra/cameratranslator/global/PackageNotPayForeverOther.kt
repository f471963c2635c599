package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 128 against 348, under payCode 1065.
 */
object PackageNotPayForeverOther : VipPackage(
        payCode = 1065,
        itemPrice = 128F,
        itemOriginPrice = 348F,
        cardPrice = 0.01F,
        name = "终身会员",
        des1 = "￥128/终身",
        des2 = "248/终身",
        des3 = "限时优惠",
        des4 = "信息流福利终身128"
)
