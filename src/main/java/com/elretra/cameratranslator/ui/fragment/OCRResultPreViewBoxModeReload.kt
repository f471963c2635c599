/*
 * On a box-mode event, marks the fragment as translating and has its view model reload the current
 * record by id and list ids.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCEvent

class OCRResultPreViewBoxModeReload(
    private val fragment:com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
): (RCEvent.BoxMode) -> Unit  {
    override fun invoke(result: RCEvent.BoxMode) {
        val ocrRecord = fragment.ocrRecord
        fragment.translating = true
        fragment.viewModel.getRecordById(ocrRecord.id, listIds = fragment.listIds )
    }
}
