package com.elretra.cameratranslator.global

/**
 * Same payCode as PackageForever, but itemPrice is 288 and cardPrice is 88.
 */
object PackageForever2 : VipPackage(
        payCode = 1065,
        itemPrice = 288F,
        itemOriginPrice = 288F,
        cardPrice = 88F,
        name = "终身会员",
        des1 = "￥88/终身",
        des2 = "288/终身",
        des3 = "限时优惠",
        des4 = "低价终身原价288"
), Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }
}
