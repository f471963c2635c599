/*
 * Two-year package id 1066 charging 68 against 168; priceOfMonth 2.83 is 68 / 24.
 */
package com.elretra.cameratranslator.global

public object PackageYear : VipPackage(
    id = 1066,
    amount = 68F,
    originAmount = 168F,
    priceOfMonth = 2.83F,
    title = "买一年送一年",
    desc = "￥68/两年",
    deprecatedDesc = "168/两年",
    discountInfo = "特惠立减",
    payPack = "低价两年68"
)
