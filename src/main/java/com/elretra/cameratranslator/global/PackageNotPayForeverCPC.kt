package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 108 against 328, under id 1065.
 */
object PackageNotPayForeverCPC : VipPackage(
        id = 1065,
        amount = 108F,
        originAmount = 328F,
        priceOfMonth = 0.01F,
        title = "终身会员",
        desc = "￥108/终身",
        deprecatedDesc = "328/终身",
        discountInfo = "限时优惠",
        payPack = "CPC福利终身108"
)
