/*
 * Runs shareOriginFileContent inside request with the flag false, unlike shareFile, and passes the
 * callback through unchanged.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

internal suspend fun RecordViewModel.shareOriginFile(
    ocrRecordBean: RCOcrRecordBean,
    block: ((String) -> Unit)?,
) {
    request(false) {
        shareOriginFileContent(ocrRecordBean, block)
    }
}
