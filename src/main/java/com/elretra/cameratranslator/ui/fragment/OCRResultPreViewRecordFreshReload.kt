/*
 * On a record-refresh event, asks the fragment's view model to reload the current record by its id
 * and list ids.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCEvent

class OCRResultPreViewRecordFreshReload(
    private val fragment:com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
): (RCEvent.RecordFresh) -> Unit  {
    override fun invoke(result: RCEvent.RecordFresh) {
        fragment.viewModel.getRecordById(
            fragment.ocrRecord.id, listIds = fragment.listIds
        )
    }
}
