/*
 * Callback that opens the PDF image preview route for the fragment's current OCR record, passing
 * the result ids given at construction. The record argument passed to invoke is not read; the
 * route always uses fragment.ocrRecord.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import common.extras.route.record.RecordExtras
import java.util.ArrayList

class ShowShareResultAction(
    private val handler: ShareDialogHandler,
    private val resultIds: ArrayList<String>,
) : (RCOcrRecordBean) -> Unit {

    override fun invoke(record: RCOcrRecordBean) {
        val fragment = handler.fragment
        // The activity is resolved at invoke time because navigation needs it.
        val activity = fragment.requireBetterActivity()

        // 跳转到PDF图片预览
        RecordExtras.putRecord(
            fragment.ocrRecord,
            AppRouter.build("/app/pdfImagePreView"),
            "record",
            "backToHome",
            false
        )
            .withStringArrayList("idList", resultIds)
            .withBoolean("isShowFunc", false)
            .navigation(activity)
    }
}
