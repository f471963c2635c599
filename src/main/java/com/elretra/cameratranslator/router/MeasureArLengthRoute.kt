/*
 * Asks AppRouter to open the length-measure path with the OCR type as a serializable extra under
 * "ocrType", then finishes the calling activity.
 */
package com.elretra.cameratranslator.router

import common.router.AppRouter
import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.model.bean.RCOcrType

class MeasureArLengthRoute(private val ocrType: RCOcrType, private val context: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        AppRouter.build("/app/MEASURE_AR_LENGTH")
            .withSerializable("ocrType", ocrType)
            .navigation(context)
        // Finishing comes after the navigation call, which still uses this activity as its
        // context.
        context.finish()
    }

}
