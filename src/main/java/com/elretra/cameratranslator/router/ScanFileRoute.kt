/*
 * Opens the scan-file path with the OCR type under "paramTwo" and, when given, the pre and post
 * document translation languages, calling navigation on the supplied activity with request code
 * 200.
 */
package com.elretra.cameratranslator.router

import common.router.AppRouter
import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType

class ScanFileRoute(
    private val ocrType: RCOcrType,
    private val preDocumentTranslateLanguage: RCTranLangType?,
    private val postDocumentTranslateLanguage: RCTranLangType?,
    private val activity: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        // Each language extra is added only when it is non-null, so a null language leaves its key
        // absent instead of storing a null value.
        AppRouter.build("/app/scanFile")
            .withSerializable("paramTwo", ocrType)
            .also { postcard ->
                preDocumentTranslateLanguage?.let { postcard.withSerializable("preDocumentTranslateLanguage", it) }
                postDocumentTranslateLanguage?.let { postcard.withSerializable("postDocumentTranslateLanguage", it) }
            }
            .navigation(activity, 200)
    }

}
