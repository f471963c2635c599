/*
 * Two pairs of drawable resource ids, each an original with its repaired version.
 */
package com.elretra.cameratranslator.model.bean

data class PictureProcessingExample(
    val originDrawableRes1: Int,
    val repairedDrawableRes1: Int,
    val originDrawableRes2: Int,
    val repairedDrawableRes2: Int
)
