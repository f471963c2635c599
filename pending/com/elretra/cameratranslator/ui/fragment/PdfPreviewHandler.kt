package com.elretra.cameratranslator.ui.fragment

import app.base.common.util.Router
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import nav.routing.RouteBuilder

/** Opens the PDF preview route for the current OCR record. */
class PdfPreviewHandler(
    private val fragment: MultipleImageOcrFragment,
    private val resultIds: ArrayList<String>
) : (RCOcrRecordBean) -> Unit {
    override fun invoke(record: RCOcrRecordBean) {
        Router.build(
            fragment.currentRecord!!,
            RouteBuilder.path("/app/pdfImagePreView"),
            "record",
            "backToHome",
            false
        )
            .withStringArrayList("idList", resultIds)
            .withBoolean("isShowFunc", false)
            .navigation(fragment.requireBetterActivity())
    }
}
