package com.elretra.cameratranslator.model.bean

/**
 * One entry of a share dialog: its icon and its label.
 */
data class ShareItemBean(val icon: Int, val text: String)
