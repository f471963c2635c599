/*
 * Opens /app/AUTO_MEASURE_HEIGHT from the given activity. It passes the height as a float and the
 * area unit and OCR type as serializable extras, all fixed when the route is built.
 */
package com.elretra.cameratranslator.router

import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.view.AreaUnit
import common.router.AppRouter

class AutoMeasureHeightRoute(
    private val height: Float,
    private val unit: AreaUnit,
    private val ocrType: RCOcrType,
    private val context: AppCompatActivity
) : Function0<Unit> {
    override fun invoke() {
        AppRouter.build("/app/AUTO_MEASURE_HEIGHT")
            .withFloat("height", height)
            .withSerializable("unit", unit)
            .withSerializable("ocrType", ocrType)
            .navigation(context)
    }
}
