/*
 * Declares a source-retained StringDef, so lint limits annotated Strings to the three stage
 * constants in its companion; nothing survives to runtime.
 */
package com.elretra.cameratranslator.model.bean

import androidx.annotation.StringDef

@StringDef(
    QuickTransformState.selectFile,
    QuickTransformState.beingTransform,
    QuickTransformState.transformResult
)
@Retention(AnnotationRetention.SOURCE)
annotation class QuickTransformState {
    companion object {
        const val selectFile = "选择文件"
        const val beingTransform = "转换中"
        const val transformResult = "转换结果"
    }
}
