/*
 * Wraps the fragment's navigateByOcrType as a function value that takes an OCR record and forwards
 * each call unchanged.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

class OcrRecordNavigator(
    private val fragment: QuickTransformFragment
) : (RCOcrRecordBean) -> Unit {

    override fun invoke(record: RCOcrRecordBean) {
        fragment.navigateByOcrType(record)
    }
}
