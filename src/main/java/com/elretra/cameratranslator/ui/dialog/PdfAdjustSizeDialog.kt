/*
 * Lets the user pick a PDF page size from a two-column grid and returns it through block. sizeVm
 * is a PdfSizeAdapter wrapped by ModuleAdapter for the RecyclerView, and it gets a
 * PdfSizeSelectListener that is given both the adapter and this dialog. The size field starts from
 * the config. Only the right button copies it into pdfConfig before calling block, so cancelling
 * leaves pdfConfig as it was.
 */
package com.elretra.cameratranslator.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.main.databinding.DialogPdfAdjustSizeBinding
import app.ui.dialog2.PdfSizeAdapter
import app.ui.dialog2.PdfSizeSelectListener
import app.ui.dialog.BaseBindingDialogFragment
import com.hello7890.adapter.ModuleAdapter
import app.widget.adapter.decoration.GridSpacingDecoration
import app.core.ui.view.setOnClick as setSafeClick
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCPdfConfig
import com.elretra.cameratranslator.model.bean.RCPdfSize

class PdfAdjustSizeDialog(
    private val pdfConfig: RCPdfConfig,
    private val block: (RCPdfConfig) -> Unit
): BaseBindingDialogFragment<DialogPdfAdjustSizeBinding>(R.layout.dialog_pdf_adjust_size) {

    var size: RCPdfSize = pdfConfig.size



    /**
     * Built lazily on first use in onViewCreated. The same adapter instance feeds the spacing
     * decoration, the ModuleAdapter and the selection listener.
     */
    private val sizeVm by lazy {
        PdfSizeAdapter().apply {
            selectListener = PdfSizeSelectListener(this, this@PdfAdjustSizeDialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.rvSize.layoutManager = GridLayoutManager(requireContext(), 2)
        dataBinding.rvSize.addItemDecoration(GridSpacingDecoration(sizeVm, 45, 30))
        val sizeAdapter = ModuleAdapter(sizeVm)
        dataBinding.rvSize.adapter = sizeAdapter
        // indexOf gives -1 if pdfConfig.size is not among sizes. notifyRange then redraws every
        // item so the selection is shown.
        sizeVm.selectedIndex = sizeVm.sizes.indexOf(pdfConfig.size)
        sizeVm.notifyRange(0, sizeVm.itemCount)

        dataBinding.btnLeft.setSafeClick {
            dismissDialog()
        }
        dataBinding.btnRight.setSafeClick {
            dismissDialog()
            // The config is written only here, after dismissing. The left button returns without
            // touching pdfConfig.
            pdfConfig.size = size
            block.invoke(pdfConfig)
        }

    }
}

// The binding's fields carry the decompiler's names, in the order of the layout's ids.
private val DialogPdfAdjustSizeBinding.btnLeft get() = mTitleView
private val DialogPdfAdjustSizeBinding.btnRight get() = mSubtitle
private val DialogPdfAdjustSizeBinding.rvSize get() = mList
