/*
 * Opens the text-selection translation path with recordBean under "paramOne", path under
 * "paramTwo", the OCR type, and "dialog" set to true. A null recordBean is passed through as is.
 * It takes a plain Context rather than an activity.
 */
package com.elretra.cameratranslator.router

import common.router.AppRouter
import android.content.Context
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType

class SelectTextTransRoute(private val recordBean: RCOcrRecordBean?, private val path: String, private val ocrType: RCOcrType, private val context: Context) : () -> Unit {
    override fun invoke() {
        AppRouter.build("/app/selTextTran")
            .withParcelable("paramOne", recordBean)
            .withString("paramTwo", path)
            .withSerializable("ocrType", ocrType)
            .withBoolean("dialog", true)
            .navigation(context)
    }

}
