/*
 * Lifetime package id 1065 charging 148 against an original 348, with priceOfMonth 0.01. clone()
 * is public and delegates to VipPackage.
 */
package com.elretra.cameratranslator.global

object PackageForeverOther : VipPackage(
        id = 1065,
        amount = 148F,
        originAmount = 348F,
        priceOfMonth = 0.01F,
        title = "终身会员",
        desc = "￥148/终身",
        deprecatedDesc = "348/终身",
        discountInfo = "限时优惠",
        payPack = "信息流终身148"
), Cloneable {
    public override fun clone(): Any {
        return super<VipPackage>.clone()
    }
}
