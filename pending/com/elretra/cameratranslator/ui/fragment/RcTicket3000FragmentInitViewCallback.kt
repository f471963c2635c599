/*
 * Receives a loaded OCR record, stores it on the fragment first, then binds it to the fragment's
 * views.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

internal class RcTicket3000FragmentInitViewCallback(
    private val fragment: RcTicket3000Fragment,
) : (RCOcrRecordBean) -> Unit {
    override fun invoke(t: RCOcrRecordBean) {
        fragment.ocrRecord = t
        fragment.bindRecord(t)
    }
}
