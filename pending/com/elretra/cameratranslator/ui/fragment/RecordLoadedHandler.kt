/*
 * Applies a loaded record to the fragment by storing it and its results, setting the title outside
 * check mode and refreshing the all-checked state.
 */
package com.elretra.cameratranslator.ui.fragment

import app.prefs.AppSettings
import app.main.core.ui.guide.GuideDialogTask
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

/** Applies a loaded OCR record and schedules the guide when any result has OCR text. */
class RecordLoadedHandler(
    private val fragment: MultipleImageOcrFragment
) : (RCOcrRecordBean) -> Unit {
    override fun invoke(record: RCOcrRecordBean) {
        fragment.currentRecord = record
        fragment.imageVm.results = record.ocrResult
        // A null check-mode value fails this test, so the title stays unchanged.
        if (fragment.checkMode.value == false) {
            fragment.binding.tvMiddle.text = fragment.currentRecord!!.recordName
        }
        fragment.updateAllChecked()
        var hasOcrText = false
        for (ocrResult in record.ocrResult) {
            if (ocrResult.isHaveOcr) {
                hasOcrText = true
            }
        }
        if (hasOcrText && AppSettings.showFirstGuide) {
            // The guide is posted to the guide view after 60 ms, and only while the first-guide
            // setting is on.
            fragment.binding.guideView.postDelayed(GuideDialogTask(this), 60L)
        }
    }
}
