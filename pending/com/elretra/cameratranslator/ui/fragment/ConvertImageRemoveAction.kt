package com.elretra.cameratranslator.ui.fragment

import app.main.translator.ui.fragment.ConvertImageVm
import com.elretra.cameratranslator.model.bean.ConvertImageInfo

class ConvertImageRemoveAction(
    private val adapter: ConvertImageVm,
    private val dataInlined: ConvertImageInfo
) : () -> Unit {
    override fun invoke() {
        // Deselect first so the selection never refers to a removed image.
        adapter.selectedItems.remove(dataInlined)
        // A full list has no empty slot left, so one is appended after removing the image
        if (adapter.dataList.size == 9 && adapter.dataList[8].path != null) {
            adapter.dataList.remove(dataInlined)
            adapter.dataList.add(ConvertImageInfo())
            // All rows are refreshed because positions shift and the last slot changes.
            adapter.notifyItemRangeChanged(0, adapter.dataList.size)
        } else {
            adapter.deleteItem(dataInlined)
        }
    }
}
