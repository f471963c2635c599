/*
 * Fills the result fragment's translation field from its current record, and is queued by both
 * text-loading paths after they set the recognized text. When there is exactly one OCR result, its
 * stored translation is reused. For document types that value is passed to getTextFromFile and set
 * when the callback delivers text; otherwise it is set directly. An empty translation or more than
 * one result falls back to translateInput.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import app.core.main.util.OcrTypeChecks

class InitTranslateContentRunnable(
    private val fragment: RCTranslationResultFragment
) : Runnable {
    override fun run() {
        // Fill the translation area only once
        if (fragment.isTargetText) {
            return
        }

        // The flag is set before the empty check, so even an empty record uses up the single run.
        fragment.isTargetText = true
        if (fragment.record.ocrResult.isEmpty()) {
            return
        }

        if (fragment.record.ocrResult.size == 1) {
            val firstResult = fragment.record.firstResult!!
            if (TextUtils.isEmpty(firstResult.translateContent)) {
                fragment.translateInput()
            } else {
                if (OcrTypeChecks.isDocumentType(fragment.record.ocrType)) {
                    fragment.getTranslationViewModel().getTextFromFile(
                        fragment.record.firstResult!!.translateContent
                    ) {
                        fragment.dataBinding.translateText.setText(it)
                    }
                } else {
                    fragment.dataBinding.translateText.setText(
                        fragment.record.firstResult!!.translateContent
                    )
                }
            }
        } else {
            fragment.translateInput()
        }
    }
}
