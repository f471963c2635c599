/*
 * Popup that lists OCR types as wrapping tags and reports the chosen one to the caller. Tapping a
 * tag dismisses the popup before calling block with that type. Tapping the mask or the close view
 * only dismisses. Callers supply the tags and mark the current selection through updateList.
 */
package com.elretra.cameratranslator.ui.fragment.home

import android.app.Activity
import android.view.LayoutInflater
import app.home.ui.OcrTypeItem
import app.ui.binding2.ListBindingBase
import app.ui.dialog.BindingPopupWindow
import com.hello7890.adapter.ModuleAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType

class RecordOcrTypeNewPop(
    private val context: Activity,
    private val block: (RCOcrType) -> Unit
) : BindingPopupWindow<ListBindingBase>(LayoutInflater.from(context).inflate(R.layout.pop_record_ocr_type, null), true) {

    /**
     * Although lazy, this is first read in init, so it is created during construction and given
     * the marginLeft12 size in pixels.
     */
    private val mRecordOcrTypeVm: OcrTypeItem by lazy {
        OcrTypeItem(context.resources.getDimensionPixelOffset(R.dimen.marginLeft12)) {
            dismiss()
            block(it)
        }
    }

    init {
        dataBinding.tagRecyclerView.layoutManager = FlexboxLayoutManager(context)
        dataBinding.tagRecyclerView.adapter = ModuleAdapter(mRecordOcrTypeVm)

        dataBinding.maskView.setOnClickListener { dismiss() }
        dataBinding.closeView.setOnClickListener { dismiss() }
    }

    /** Shows [types] with [selected] highlighted. */
    fun updateList(types: List<RCOcrType>, selected: RCOcrType) {
        mRecordOcrTypeVm.updateSelected(selected, false)
        mRecordOcrTypeVm.setData(types)
    }
}
