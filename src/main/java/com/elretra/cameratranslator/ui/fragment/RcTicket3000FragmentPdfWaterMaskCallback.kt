/*
 * Applies a mask chosen in the PDF watermark dialog. The record takes the mask at once and the
 * first zoom item is redrawn as a preview, but the OCR result is saved and the watermark text
 * updated only when save is true.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCMask

internal class RcTicket3000FragmentPdfWaterMaskCallback(
    private val fragment: RcTicket3000Fragment,
) : (RCMask?, Boolean, Boolean) -> Unit {
    override fun invoke(
        mask: RCMask?,
        save: Boolean,
        closed: Boolean,
    ) {
        // Closing the dialog without saving leaves editing mode, while a save keeps that state as
        // it is.
        if (fragment.watermarkState.value == true && closed && save.not()) {
            fragment.watermarkState.value = false
        }
        fragment.hasMask.value = mask != null
        val record = fragment.requireRecord()
        record.a4Image.setMask(mask)
        fragment.zoomA4ImageVm.notifyItemChanged(0, "updateMask")
        if (save) {
            fragment.pagesViewModel.updateOcrResult(
                record.ocrResult,
                record,
            ) {
                fragment.zoomA4ImageVm.refresh(true)
            }
            fragment.updateWatermarkText(record.a4Image.hasWatermark())
        }
    }
}
