/*
 * Pairs an item id and its text with an optional debug list.
 */
package com.elretra.cameratranslator.model.bean

data class RCTextList(
    val debuglist: RCDebugList?,
    val itemid: Int,
    val itemtext: String,
)
