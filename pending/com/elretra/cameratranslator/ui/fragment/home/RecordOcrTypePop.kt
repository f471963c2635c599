package com.elretra.cameratranslator.ui.fragment.home

import android.app.Activity
import android.view.LayoutInflater
import app.common.adapter.PdfImageAdapter
import app.ui.dialog.BindingPopupWindow
import app.ui.main.databinding.ListBindingBase
import app.ui.main.module.feature.home.OcrTypeItemAlt
import com.google.android.flexbox.FlexboxLayoutManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType

/**
 * Popup listing OCR types; choosing one closes the popup and then reports the type to block.
 */
class RecordOcrTypePop(
    private val context: Activity,
    private val block: (RCOcrType) -> Unit
) : BindingPopupWindow<ListBindingBase>(
    LayoutInflater.from(context).inflate(R.layout.pop_record_ocr_type, null),
    true
) {
    /**
     * The popup is dismissed before block runs, so block sees it already closed.
     */
    private val adapter: OcrTypeItemAlt by lazy {
        OcrTypeItemAlt(
            maxWidth = context.resources.getDimensionPixelOffset(R.dimen.pdf_type_dialog_item_max_width),
            callback = {
                dismiss()
                block(it)
            }
        )
    }

    init {
        // Flexbox wraps the type tags across as many rows as needed.
        binding.tagRecyclerView.layoutManager = FlexboxLayoutManager(context)
        binding.tagRecyclerView.adapter = PdfImageAdapter(adapter)

        binding.closeButton.setOnClickListener { dismiss() }
        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
