/*
 * Opens the /app/AddImage route from the given activity, passing the OCR type as a serializable
 * extra under the key ocrType.
 */
package com.elretra.cameratranslator.router

import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.model.bean.RCOcrType
import common.router.AppRouter

class AddImageRoute(private val ocrType: RCOcrType, private val context: AppCompatActivity) :
    Function0<Unit> {
    override fun invoke() {
        AppRouter.build("/app/AddImage")
            .withSerializable("ocrType", ocrType)
            .navigation(context)
    }
}
