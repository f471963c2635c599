/*
 * Handles a page-size pick. It stores the size on the dialog, makes it the adapter's selection,
 * and rebinds every row so the previous highlight clears. It then logs an analytics event labelled
 * with the chosen size.
 */
package app.ui.dialog2

import com.elretra.cameratranslator.model.bean.RCPdfSize

import app.analytics.EventTracker
import com.elretra.cameratranslator.ui.dialog.PdfAdjustSizeDialog

class PdfSizeSelectListener(val adapter: PdfSizeAdapter, val dialog: PdfAdjustSizeDialog) {

    fun onItemClick(data: Any, position: Int, type: Int) {
        // Smart-casts data for the rest of the method; anything that is not an RCPdfSize throws
        // ClassCastException here.
        data as RCPdfSize

        dialog.size = data
        adapter.apply {
            this.selectedPosition = position
            notifyItemRangeChanged(0, itemCount)
        }

        val value = when (data) {
            RCPdfSize.Auto -> "自适应"
            RCPdfSize.A3 -> "A3"
            RCPdfSize.A4 -> "A4"
            RCPdfSize.A5 -> "A5"
            RCPdfSize.B4 -> "B4"
            RCPdfSize.B5 -> "B5"
        }

        EventTracker.track(
            "PDF预览",
            pageName = value,
            trackType = "PDF设置"
        )
    }
}
