package com.elretra.cameratranslator.global

/**
 * Like PackageYear, but itemPrice is the full 168 and cardPrice is 68.
 */
public object PackageYear2 : VipPackage(
    payCode = 1066,
    itemPrice = 168F,
    itemOriginPrice = 168F,
    cardPrice = 68F,
    name = "买一年送一年",
    des1 = "￥68/两年",
    des2 = "168/两年",
    des3 = "特惠立减",
    des4 = "低价两年原价168"
)
