/*
 * Lifetime package id 1065 charging its full 288, with priceOfMonth 88 matching PackageForever's
 * amount. clone() is public and delegates to VipPackage.
 */
package com.elretra.cameratranslator.global

object PackageForever2 : VipPackage(
        id = 1065,
        amount = 288F,
        originAmount = 288F,
        priceOfMonth = 88F,
        title = "终身会员",
        desc = "￥88/终身",
        deprecatedDesc = "288/终身",
        discountInfo = "限时优惠",
        payPack = "低价终身原价288"
), Cloneable {
    public override fun clone(): Any {
        return super<VipPackage>.clone()
    }
}
