/*
 * Handles the two watermark-dialog actions for the record in host's fragment. clear removes the
 * mask from the record's PDF config and rebuilds the PDF. edit gives the current mask to the
 * setting dialog.
 */
package app.translator.main.ui.fragment

import com.elretra.cameratranslator.ui.dialog.ClearWaterMarkDialog
import com.elretra.cameratranslator.ui.dialog.PdfWaterMarkSettingDialog
import com.elretra.cameratranslator.ui.fragment.RCPdfImagePreViewFragment

class WaterMarkClearListener(val host: ClearWaterMarkDialogCallback) :
    ClearWaterMarkDialog.ClearWaterMarkListener {
    override fun clear() {
        host.fragment.hasWaterMark.value = false
        val record = RCPdfImagePreViewFragment.getRecord(host.fragment)
        val pdfConfig = record.pdfConfig
        pdfConfig.mask = null
        host.fragment.pdfImageVm.updatePdfConfig(pdfConfig)
        // The mask is nulled and pushed to pdfImageVm first, so image2Pdf runs on the record after
        // the change.
        host.fragment.recordViewModel.image2Pdf(
            RCPdfImagePreViewFragment.getRecord(
                host.fragment
            )
        )
    }

    override fun edit() {
        (host.fragment.pdfWaterMaskDialog.value as PdfWaterMarkSettingDialog).setMask(
            RCPdfImagePreViewFragment.getRecord(host.fragment).pdfConfig.mask
        )
    }
}
