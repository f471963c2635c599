/*
 * Installs a new OCR record on the fragment and starts it at the first page. It then calls the
 * fragment's layout, text, page, picture, word and result steps in a fixed order.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

internal class OcrRecordRefreshHandler(
    private val fragment: OCRResultPreViewFragment
) : (RCOcrRecordBean) -> Unit {

    override fun invoke(bean: RCOcrRecordBean) {
        fragment.ocrRecord = bean
        // Reset before updatePageIndex, so the page index is 0 for the new record.
        fragment.currentIndex = 0

        fragment.updateActionLayouts()
        fragment.syncTempText()
        fragment.updatePageIndex(fragment.currentIndex)

        fragment.initPictures()
        fragment.initWords()
        fragment.checkErrorCorrection()
        fragment.refreshResultState()
    }
}
