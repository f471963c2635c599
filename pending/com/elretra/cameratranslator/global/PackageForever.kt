package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 88 against an original 288, under payCode 1065.
 */
object PackageForever : VipPackage(
        payCode = 1065,
        itemPrice = 88F,
        itemOriginPrice = 288F,
        cardPrice = 0.01F,
        name = "终身会员",
        des1 = "￥88/终身",
        des2 = "288/终身",
        des3 = "限时优惠",
        des4 = "低价终身88"
), Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }
}
