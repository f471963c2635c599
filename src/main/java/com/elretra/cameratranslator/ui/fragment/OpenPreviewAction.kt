/*
 * Opens the multiple image preview screen for the current record at the tapped position; it runs
 * as the callback after saveRecord.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter


class OpenPreviewAction(
    private val parent: OcrItemClickCallback,
    private val dataPosition: Int
) : () -> Unit {
    override fun invoke() {
        val activity = parent.owner.requireBetterActivity()
        // currentRecord must be non-null; its lite form is sent under key "record" along with the
        // position under "index".
        val record = parent.owner.currentRecord!!
        AppRouter.build("/app/MultipleImagePreview")
            .withParcelable("record", record.asLite())
            .withInt("index", dataPosition)
            .navigation(activity)
    }
}
