/*
 * Drop-down popup that lists OCR types in a wrapping flexbox layout and reports the one the user
 * picks. The caller opens it through show with an anchor view, the types and the current choice.
 * Tapping a type dismisses the popup first and then passes that type to block. The close and mask
 * views only dismiss it.
 */
package com.elretra.cameratranslator.ui.fragment.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.home.ui.OcrTypeItem as OcrTypeItemAlt
import com.hello7890.adapter.ModuleAdapter
import app.ui.dialog.BindingPopupWindow
import app.ui.binding2.ListBindingBase
import com.google.android.flexbox.FlexboxLayoutManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType

class RecordOcrTypePop(
    private val context: Activity,
    private val block: (RCOcrType) -> Unit
) : BindingPopupWindow<ListBindingBase>(
    LayoutInflater.from(context).inflate(R.layout.pop_record_ocr_type, null),
    true
) {
    private val adapter: OcrTypeItemAlt by lazy {
        OcrTypeItemAlt(
            onSelect = {
                dismiss()
                block(it)
            }
        )
    }

    init {
        dataBinding.tagRecyclerView.layoutManager = FlexboxLayoutManager(context)
        dataBinding.tagRecyclerView.adapter = ModuleAdapter(adapter)

        dataBinding.closeView.setOnClickListener { dismiss() }
        dataBinding.maskView.setOnClickListener { dismiss() }
    }

    /** Shows [types] under [anchor], with [selected] marked. */
    fun show(anchor: View, types: List<RCOcrType>, selected: RCOcrType) {
        // The selection is set before the list is loaded, so the rows are bound with the current
        // choice already in place.
        adapter.updateSelected(selected, false)
        adapter.setData(types)
        showAsDropDown(anchor)
    }
}
