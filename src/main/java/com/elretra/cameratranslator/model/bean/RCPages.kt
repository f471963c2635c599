/*
 * Holds one card's title, card type, and normal and sample drawable ids.
 */
package com.elretra.cameratranslator.model.bean

data class RCPages(
    val title: String,
    val type: RCTicketType,
    val normalIcon: Int,
    val demoIcon: Int
)
