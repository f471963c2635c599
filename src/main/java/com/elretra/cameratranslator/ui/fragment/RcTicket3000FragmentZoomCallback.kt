/*
 * Opens the crop screen for a record with request code 1. It passes the record's OCR results as a
 * list, a false fromCamera flag and the record's asLite form.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

internal class RcTicket3000FragmentZoomCallback(
    private val fragment: RcTicket3000Fragment,
) : (RCOcrRecordBean, Int, Int) -> Unit {
    override fun invoke(
        data: RCOcrRecordBean,
        position: Int,
        selectIndex: Int,
    ) {
        val activity = fragment.requireBetterActivity()
        AppRouter.build("/app/crop")
            .withParcelableArrayList("resultList", ArrayList(data.ocrResult))
            .withBoolean("fromCamera", false)
            .withParcelable("record", data.asLite())
            .navigation(activity, 1)
    }
}
