/*
 * Defines nine integer codes for image conversion modes (format convert, compress, resize and
 * format swaps), which lint checks on annotated Int values.
 */
package com.elretra.cameratranslator.model.bean

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [
    ImageConvertType.convert,
    ImageConvertType.single_compress,
    ImageConvertType.multiple_compress,
    ImageConvertType.single_resize,
    ImageConvertType.multiple_resize,
    ImageConvertType.png_2_jpg,
    ImageConvertType.jpg_2_png,
    ImageConvertType.heic_2_other,
    ImageConvertType.raw_to_other
])
annotation class ImageConvertType {
    companion object {
        /**
         * The codes run from 1 to 9 with no 0, so a default Int of 0 matches none of them.
         */
        const val convert: Int = 1
        const val single_compress: Int = 2
        const val multiple_compress: Int = 3
        const val single_resize: Int = 4
        const val multiple_resize: Int = 5
        const val png_2_jpg = 6
        const val jpg_2_png = 7
        const val heic_2_other = 8
        const val raw_to_other = 9
    }



}
