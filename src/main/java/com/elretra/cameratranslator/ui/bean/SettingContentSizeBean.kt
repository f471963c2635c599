/*
 * Holds a label, its text size and whether it is selected.
 */
package com.elretra.cameratranslator.ui.bean

data class SettingContentSizeBean constructor(
    var text: String,
    var textSize: Float,
    var isSelect: Boolean = false
)
