/*
 * Applies a loaded OCR record to the fragment and shows its name as the title. It then either
 * refreshes words after a translation or rebuilds pictures, words and page index, and finally runs
 * the shared checks.
 */
package com.elretra.cameratranslator.ui.fragment

import app.ui.ui.binding2.CameraPanelBaseBinding
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

internal class OcrRecordLoadHandler(
    private val fragment: OCRResultPreViewFragment,
    private val dataBinding: CameraPanelBaseBinding
) : (RCOcrRecordBean) -> Unit {

    override fun invoke(bean: RCOcrRecordBean) {
        fragment.ocrRecord = bean
        dataBinding.txtTitleCorResult.text = fragment.ocrRecord.recordName

        fragment.updateActionLayouts()

        fragment.syncTempText()

        // Clearing the flag means only the first load after it was set takes the refreshWords
        // path; pictures and page index are left untouched there.
        if (fragment.translating) {
            fragment.translating = false
            fragment.refreshWords(false)
        } else {
            fragment.initPictures()
            fragment.initWords()
            fragment.updatePageIndex(fragment.currentIndex)
        }

        fragment.checkErrorCorrection()
        fragment.refreshResultState()
        fragment.recognizeMissing()
    }
}
