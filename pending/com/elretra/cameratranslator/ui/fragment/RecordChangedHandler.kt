package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

/** Opens recognition for a changed record, unless this change is to be skipped once. */
class RecordChangedHandler(private val fragment: MultipleImageOcrFragment) :
    (RCOcrRecordBean) -> Unit {
    override fun invoke(record: RCOcrRecordBean) {
        if (fragment.pendingOcr) {
            fragment.pendingOcr = false
            return
        }
        fragment.openRecognizeRoute(record.ocrResult)
    }
}
