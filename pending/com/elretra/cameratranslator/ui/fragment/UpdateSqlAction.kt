/*
 * Saves an edited OCR record and its results through the local repository inside the view model's
 * request block, then runs the caller's callback.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

class UpdateSqlAction(
    private val model: OCRResultViewModel,
    private val bean: RCOcrRecordBean,
    private val block: () -> Unit
) {

    suspend fun run() {
        model.request {
            model.localRepository.updateRecord(bean, false, false, *bean.ocrResult.toTypedArray())
            // The callback runs only after updateRecord returns without throwing.
            block()
        }
    }

}
