/*
 * A source-retained annotation whose companion defines the quality strings low, middle and High.
 */
package com.elretra.cameratranslator.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class PictureQuality {
    companion object {
        const val low = "low"
        const val middle = "middle"
        const val high = "High"
    }
}
