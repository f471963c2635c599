/*
 * Holds one purchasable package's display texts and prices, both current and original.
 */
package com.elretra.cameratranslator.model.bean

data class Pkg(
    val discountdesc: String,
    val monthspend: Float,
    val packagetitle: String,
    val paypack: String,
    val price: Float,
    val pricedes: String,
    val priceoriginal: Float,
    val priceoriginaldesc: String
)
