package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 128 against an original 328, with cardPrice 0.01.
 */
object PackageForeverCPC : VipPackage(
        payCode = 1065,
        itemPrice = 128F,
        itemOriginPrice = 328F,
        cardPrice = 0.01F,
        name = "终身会员",
        des1 = "￥128/终身",
        des2 = "328/终身",
        des3 = "限时优惠",
        des4 = "CPC终身128"
), Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }
}
