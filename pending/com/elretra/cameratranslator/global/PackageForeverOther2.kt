package com.elretra.cameratranslator.global

/**
 * itemPrice equals the original 348, and cardPrice is 148.
 */
object PackageForeverOther2 : VipPackage(
        payCode = 1065,
        itemPrice = 348F,
        itemOriginPrice = 348F,
        cardPrice = 148F,
        name = "终身会员",
        des1 = "￥348/终身",
        des2 = "348/终身",
        des3 = "限时优惠",
        des4 = "信息流终身原价348"
), Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }
}
