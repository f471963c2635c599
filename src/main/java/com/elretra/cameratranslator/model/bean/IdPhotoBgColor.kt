/*
 * Restricts annotated String values at compile time to six background color keys: three solid and
 * three gradient.
 */
package com.elretra.cameratranslator.model.bean

import androidx.annotation.StringDef

/**
 * 背景色
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(IdPhotoBgColor.RED, IdPhotoBgColor.BLUE, IdPhotoBgColor.WHITE, IdPhotoBgColor.RED_GRADUAL, IdPhotoBgColor.BLUE_GRADUAL, IdPhotoBgColor.GRAY_GRADUAL)
annotation class IdPhotoBgColor {

    /**
     * Lint flags strings outside these constants, and the annotation itself is dropped after
     * compilation.
     */
    companion object {
        // 纯红
        const val RED = "red"
        // 纯蓝
        const val BLUE = "blue"
        // 纯白
        const val WHITE = "white"

        // 红色渐变
        const val RED_GRADUAL = "red_gradual"
        // 蓝色渐变
        const val BLUE_GRADUAL = "blue_gradual"
        // 灰色渐变
        const val GRAY_GRADUAL = "gray_gradual"
    }
}
