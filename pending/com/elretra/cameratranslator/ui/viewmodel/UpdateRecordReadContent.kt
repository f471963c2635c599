/*
 * Saves a record together with any number of OCR results through the repository's updateRecord
 * extension.
 */
package com.elretra.cameratranslator.ui.viewmodel

import app.core.data.source.local.repo.ext.updateRecord
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

internal suspend fun RecordViewModel.updateRecordReadContent(
    record: RCOcrRecordBean,
    vararg ocrResultBean: RCOcrResultBean,
) {
    // The spread operator passes the vararg array on as separate arguments.
    repository.updateRecord(ocrRecordBean = record, ocrResultBeanList = *ocrResultBean)
}
