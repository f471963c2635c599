/*
 * Refreshes one row of imageVm when an OCR result finishes scanning, passing "finish_scan" as the
 * change payload.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrResultBean

class FinishScanCallback(
    private val owner: MultipleImageOcrFragment
) : (RCOcrResultBean) -> Unit {
    override fun invoke(item: RCOcrResultBean) {
        val imageVm = owner.imageVm
        // The row position comes from indexOf on items, so item is found by equality.
        imageVm.notifyItemChanged(
            imageVm.items.indexOf(item),
            "finish_scan"
        )
    }
}
