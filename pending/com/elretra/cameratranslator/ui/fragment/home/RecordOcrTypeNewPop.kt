package com.elretra.cameratranslator.ui.fragment.home

import android.app.Activity
import android.view.LayoutInflater
import app.main.module.databinding.ListBindingBase
import app.main.module.home.ui.adapter.OcrTypeItem
import app.ui.dialog.BindingPopupWindow
import app.widget.recycler.PdfImageAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType

class RecordOcrTypeNewPop(
    private val context: Activity,
    private val block: (RCOcrType) -> Unit
) : BindingPopupWindow<ListBindingBase>(LayoutInflater.from(context).inflate(R.layout.pop_record_ocr_type, null), true) {

    /**
     * Picking a type dismisses the popup first, then passes the chosen type to block.
     */
    private val mRecordOcrTypeVm: OcrTypeItem by lazy {
        OcrTypeItem(context.resources.getDimensionPixelOffset(R.dimen.marginLeft12)) {
            dismiss()
            block(it)
        }
    }

    init {
        // Flexbox lets the type tags wrap onto new rows.
        mDataBinding.tagRecyclerView.layoutManager = FlexboxLayoutManager(context)
        mDataBinding.tagRecyclerView.adapter = PdfImageAdapter(mRecordOcrTypeVm)

        // The mask and the close button only dismiss; block is not called.
        mDataBinding.maskView.setOnClickListener { dismiss() }
        mDataBinding.closeView.setOnClickListener { dismiss() }
    }
}
