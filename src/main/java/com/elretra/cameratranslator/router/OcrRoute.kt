/*
 * Opens the OCR path through AppRouter with the function bean, the batch flag, the OCR type and a
 * fixed "son" flag of true, then runs the optional callback. Unlike the measure routes, it does
 * not finish the activity; the caller decides what follows through block.
 */
package com.elretra.cameratranslator.router

import common.router.AppRouter
import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.model.bean.RCFuncBean
import com.elretra.cameratranslator.model.bean.RCOcrType

class OcrRoute(
    private val funcBean: RCFuncBean,
    private val batchOcr: Boolean,
    private val ocrType: RCOcrType,
    private val activity: AppCompatActivity,
    private val block: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        AppRouter.build("/app/ocr")
            .withSerializable("funcBean", funcBean)
            .withBoolean("batchOcr", batchOcr)
            .withBoolean("son", true)
            .withSerializable("ocrType", ocrType)
            .navigation(activity)
        // A null block means nothing runs after navigation.
        block?.invoke()
    }
}
