package com.elretra.cameratranslator.global

/**
 * itemPrice equals the original 328, and cardPrice is 128.
 */
object PackageForeverCPC2 : VipPackage(
        payCode = 1065,
        itemPrice = 328F,
        itemOriginPrice = 328F,
        cardPrice = 128F,
        name = "终身会员",
        des1 = "￥328/终身",
        des2 = "328/终身",
        des3 = "限时优惠",
        des4 = "CPC终身原价328"
), Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }
}
