/*
 * Saves a record with its OCR results through the repository inside request, then runs the
 * optional callback.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

internal suspend fun RecordViewModel.saveRecordBlock(
    record: RCOcrRecordBean,
    ocrResultList: MutableList<RCOcrResultBean>,
    block: (() -> Unit)?
) {
    request {
        repository.saveRecord(record, true, true, *ocrResultList.toTypedArray())
    }
    // Runs after request returns, outside its block; null skips it.
    block?.invoke()
}
