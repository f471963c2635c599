/*
 * Handles taps on OCR result items. Every tap is dropped while checkNumChangeListener holds true.
 * In selection mode a tap toggles the item's selection. An item whose id is "add" requests storage
 * permission through AddImageRoute. Any other item saves the record with the selected list, and
 * OpenPreviewAction then opens the preview.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.router.AddImageRoute
import com.elretra.cameratranslator.utils.PermissionHelper

class OcrItemClickCallback(
    val owner: MultipleImageOcrFragment
) : (RCOcrResultBean, Int, Int) -> Unit {
    override fun invoke(item: RCOcrResultBean, dataPosition: Int, viewId: Int) {
        if (owner.recordViewModel.checkNumChangeListener.value == true) {
            return
        }
        if (owner.checkMode.value == true) {
            owner.imageVm.toggleSelect(item)
        } else if (item.id == "add") {
            val activity = owner.requireBetterActivity()
            PermissionHelper.requestStoragePermission(
                activity,
                AddImageRoute(owner.currentRecord!!.ocrType, activity)
            )
        } else {
            // ignore taps that come within 600 ms of the previous one
            if (System.currentTimeMillis() - owner.lastTapTime > 600L) {
                // lastTapTime is updated before the save, so a second tap 400 ms later gives a
                // difference of 400, which is not over 600, and is ignored.
                owner.lastTapTime = System.currentTimeMillis()
                owner.recordViewModel.saveRecord(
                    owner.currentRecord!!, owner.imageVm.selectedList,
                    OpenPreviewAction(this, dataPosition)
                )
            }
        }
    }
}
