/*
 * Handles the watermark-clearing dialog's actions through the owning callback's fragment. Clearing
 * drops the mask, redraws the first zoom item, then saves the OCR result. Only after that save
 * completes does it refresh the zoom list and the watermark text. Editing passes the current mask
 * to the PDF watermark dialog and turns the editing state on.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.ui.dialog.ClearWaterMarkDialog

internal class RcTicket3000FragmentClearWaterMarkListener(
    private val owner: RcTicket3000FragmentClearDialogCallback,
) : ClearWaterMarkDialog.ClearWaterMarkListener {
    override fun clear() {
        owner.fragment.hasMask.value = false
        owner.fragment.requireRecord().a4Image.setMask(null)
        owner.fragment.zoomA4ImageVm.notifyItemChanged(0, "updateMask")
        owner.fragment.pagesViewModel.updateOcrResult(
            owner.fragment.requireRecord().ocrResult,
            owner.fragment.requireRecord(),
            { it ->
                owner.fragment.zoomA4ImageVm.refresh(true)
                owner.fragment.updateWatermarkText(
                    it.a4Image.hasWatermark(),
                )
            },
        )
    }

    override fun edit() {
        owner.fragment.pdfWaterMaskDialog.setMask(owner.fragment.requireRecord().a4Image.getMask())
        owner.fragment.watermarkState.value = true
    }
}
