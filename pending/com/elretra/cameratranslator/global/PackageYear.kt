package com.elretra.cameratranslator.global

/**
 * Under payCode 1066. cardPrice 2.83 equals 68 divided by 24, rounded.
 */
public object PackageYear : VipPackage(
    payCode = 1066,
    itemPrice = 68F,
    itemOriginPrice = 168F,
    cardPrice = 2.83F,
    name = "买一年送一年",
    des1 = "￥68/两年",
    des2 = "168/两年",
    des3 = "特惠立减",
    des4 = "低价两年68"
)
