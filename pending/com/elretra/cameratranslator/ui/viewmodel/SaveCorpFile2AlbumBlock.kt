/*
 * Runs request(false) on the record view model with an empty block.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

internal suspend fun RecordViewModel.saveCorpFile2AlbumBlock(ocrRecordBean: RCOcrRecordBean) {
    request(false) {
    }
}
