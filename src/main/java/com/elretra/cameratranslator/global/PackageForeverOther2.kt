/*
 * Lifetime package id 1065 charging its full 348, with priceOfMonth 148 matching
 * PackageForeverOther's amount. clone() is public and delegates to VipPackage.
 */
package com.elretra.cameratranslator.global

object PackageForeverOther2 : VipPackage(
        id = 1065,
        amount = 348F,
        originAmount = 348F,
        priceOfMonth = 148F,
        title = "终身会员",
        desc = "￥348/终身",
        deprecatedDesc = "348/终身",
        discountInfo = "限时优惠",
        payPack = "信息流终身原价348"
), Cloneable {
    public override fun clone(): Any {
        return super<VipPackage>.clone()
    }
}
