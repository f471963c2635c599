/*
 * Lifetime package id 1065 charging 128 against an original 328, with priceOfMonth 0.01. clone()
 * is public and delegates to VipPackage.
 */
package com.elretra.cameratranslator.global

object PackageForeverCPC : VipPackage(
        id = 1065,
        amount = 128F,
        originAmount = 328F,
        priceOfMonth = 0.01F,
        title = "终身会员",
        desc = "￥128/终身",
        deprecatedDesc = "328/终身",
        discountInfo = "限时优惠",
        payPack = "CPC终身128"
), Cloneable {
    public override fun clone(): Any {
        return super<VipPackage>.clone()
    }
}
