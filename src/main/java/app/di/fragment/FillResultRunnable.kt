/*
 * Fills the translation result dialog on its first run. It reuses the stored first translation
 * when one exists and no re-translation is requested; otherwise it starts a new translation.
 * Nothing happens when the record has no OCR result.
 */
package app.di.fragment

import android.text.TextUtils
import app.ui.binding2.ChatMessageBase
import com.elretra.cameratranslator.ui.fragment.TranslationResultDialog
import com.elretra.cameratranslator.ui.fragment.etResult

class FillResultRunnable(val outerDialog: TranslationResultDialog): Runnable {
    override fun run() {
        if (!outerDialog.isFirstShow) {
            // The flag is set before any other check, so later runs do nothing, even when this run
            // found no OCR result.
            outerDialog.isFirstShow = true
            if (outerDialog.recordBean.ocrResult.isNotEmpty()) {
                if (!TextUtils.isEmpty(outerDialog.recordBean.firstResult!!.translateContent) && !outerDialog.reTrans) {
                    (outerDialog.mDataBinding as ChatMessageBase).etResult.text = outerDialog.recordBean.firstResult!!.translateContent
                    return
                }
                outerDialog.translate()
            }
        }
    }
}
