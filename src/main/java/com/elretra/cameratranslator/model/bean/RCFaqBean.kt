/*
 * Immutable title and info entry; toolbar defaults to empty, and icon defaults to a drawable
 * resource.
 */
package com.elretra.cameratranslator.model.bean

import com.elretra.cameratranslator.R

data class RCFaqBean(
    val toolbar: String = "",
    val title: String,
    val info: String,
    val icon: Int = R.drawable.vector_drawable_faq
)
