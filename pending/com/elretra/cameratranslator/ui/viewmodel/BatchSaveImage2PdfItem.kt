/*
 * Queries the stored record for one OCR result, passing false for creation, so batch callers can
 * run it concurrently through async.
 */
package com.elretra.cameratranslator.ui.viewmodel

import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.batchSaveImage2PdfItem(
    item: RCOcrResultBean,
    localRepository: LocalRepository
): RCOcrRecordBean {
    val record = localRepository.queryRecord(item, false)
    return record
}
