/*
 * Runs shareFileContent inside RecordViewModel's request with the flag true and passes the
 * callback through.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

internal suspend fun RecordViewModel.shareFile(
    ocrRecordBean: RCOcrRecordBean,
    block: ((String) -> Unit)?,
) {
    request(true) {
        shareFileContent(ocrRecordBean, block)
    }
}
