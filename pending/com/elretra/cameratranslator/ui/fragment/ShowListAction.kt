/*
 * State is read at call time, so one instance can take either branch on different calls.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrResultBean

/** Opens recognition for the chosen images when all are checked, otherwise starts OCR for the given list. */
class ShowListAction(
    private val ocrList: List<RCOcrResultBean>,
    private val fragment: MultipleImageOcrFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.allChecked.value == true) {
            val recognizeList =
                if (fragment.checkMode.value == true && fragment.imageVm.selectedItems.size > 0) {
                    fragment.imageVm.selectedItems
                } else {
                    fragment.imageVm.unselectedItems()
                }
            fragment.openRecognizeRoute(recognizeList, showLang = true)
        } else {
            // Submits the list captured at construction, not the fragment's current selection.
            fragment.recordVm().startOcr(
                ocrList,
                fragment.currentRecord,
                refresh = true
            )
        }
    }
}
