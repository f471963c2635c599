/*
 * Lifetime package id 1065 charging its full 328, with priceOfMonth 128 matching
 * PackageForeverCPC's amount. clone() is public and delegates to VipPackage.
 */
package com.elretra.cameratranslator.global

object PackageForeverCPC2 : VipPackage(
        id = 1065,
        amount = 328F,
        originAmount = 328F,
        priceOfMonth = 128F,
        title = "终身会员",
        desc = "￥328/终身",
        deprecatedDesc = "328/终身",
        discountInfo = "限时优惠",
        payPack = "CPC终身原价328"
), Cloneable {
    public override fun clone(): Any {
        return super<VipPackage>.clone()
    }
}
