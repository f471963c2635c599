/*
 * Saves one OCR result through the repository inside the view model's request call, then invokes
 * the optional callback.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateResultAction(model: RecordViewModel, ocrResultBean: RCOcrResultBean, block: (() -> Unit)?) {
    model.request {
        // Wraps the single result in a one-element array.
        model.repository.saveRecords(arrayOf(ocrResultBean))
    }
    block?.invoke()
}
