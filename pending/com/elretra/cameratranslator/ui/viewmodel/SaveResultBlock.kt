/*
 * Saves one OCR result through the repository within request.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrResultBean

internal suspend fun RecordViewModel.saveResultBlock(
    ocrResultBean: RCOcrResultBean,
    block: (() -> Unit)?
) {
    request {
        repository.saveResult(arrayOf(ocrResultBean))
        // Runs inside the request block, only after saveResult returns; null skips it.
        block?.invoke()
    }
}
