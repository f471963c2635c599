package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 148 against an original 348, with cardPrice 0.01.
 */
object PackageForeverOther : VipPackage(
        payCode = 1065,
        itemPrice = 148F,
        itemOriginPrice = 348F,
        cardPrice = 0.01F,
        name = "终身会员",
        des1 = "￥148/终身",
        des2 = "348/终身",
        des3 = "限时优惠",
        des4 = "信息流终身148"
), Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }
}
