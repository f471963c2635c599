/*
 * Builds a router request for the PDF image preview that carries the current record, the result id
 * list and isShowFunc set to false, then navigates from the fragment's activity.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import app.text.core.common.concat.RecordParams
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

/** Opens the PDF preview route for the current OCR record. */
class PdfPreviewHandler(
    private val fragment: MultipleImageOcrFragment,
    private val resultIds: ArrayList<String>
) : (RCOcrRecordBean) -> Unit {
    override fun invoke(record: RCOcrRecordBean) {
        // The fragment's currentRecord is sent instead of the record argument, and the !! throws
        // if it is null.
        RecordParams.putRecord(
            fragment.currentRecord!!,
            AppRouter.build("/app/pdfImagePreView"),
            "record",
            "backToHome",
            false
        )
            .withStringArrayList("idList", resultIds)
            .withBoolean("isShowFunc", false)
            .navigation(fragment.requireBetterActivity())
    }
}
