/*
 * Declares a lifetime package singleton whose clone() is made public and delegates to VipPackage's
 * version, chosen explicitly over the one Cloneable declares.
 */
package com.elretra.cameratranslator.global

/**
 * Lifetime package priced at 88 against an original 288, under id 1065.
 */
object PackageForever : VipPackage(
        id = 1065,
        amount = 88F,
        originAmount = 288F,
        priceOfMonth = 0.01F,
        title = "终身会员",
        desc = "￥88/终身",
        deprecatedDesc = "288/终身",
        discountInfo = "限时优惠",
        payPack = "低价终身88"
), Cloneable {
    public override fun clone(): Any {
        return super<VipPackage>.clone()
    }
}
