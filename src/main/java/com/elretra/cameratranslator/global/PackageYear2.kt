/*
 * Package id 1066 charging its full 168, with priceOfMonth set to PackageYear's amount of 68.
 */
package com.elretra.cameratranslator.global

public object PackageYear2 : VipPackage(
    id = 1066,
    amount = 168F,
    originAmount = 168F,
    priceOfMonth = 68F,
    title = "买一年送一年",
    desc = "￥68/两年",
    deprecatedDesc = "168/两年",
    discountInfo = "特惠立减",
    payPack = "低价两年原价168"
)
