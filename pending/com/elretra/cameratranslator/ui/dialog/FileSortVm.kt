package com.elretra.cameratranslator.ui.dialog

import androidx.databinding.ViewDataBinding
import app.prefs.AppSettings
import app.ui.adapter.BindingAdapter
import app.ui.binding2.ImageTextBindingBase2
import app.ui.dialog2.ItemSort
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R

class FileSortVm(var selectedIndex: Int, val block: (ItemSort) -> Unit, val back: () -> Unit) : BindingAdapter(R.layout.item_image_text) {
    init {
        // AppSettings.sortIndex stores a position in this list, so reordering or inserting items
        // changes what saved indexes mean.
        setItems(listOf(
            ItemSort("修改时间（从新到旧）", "updateTime", "DESC"),
            ItemSort("修改时间（从旧到新）", "updateTime", "ASC"),
            ItemSort("创建时间（从新到旧）", "createTime", "DESC"),
            ItemSort("创建时间（从旧到新）", "createTime", "ASC"),
            ItemSort("文档名字（从A到Z）", "firstLetter", "ASC"),
            ItemSort("文档名字（从Z到A）", "firstLetter", "DESC")
        ))

        setOnItemSelected { t, position, _ ->
            val previous = selectedIndex
            selectedIndex = position
            // Both rows are refreshed so the old check clears and the new one appears. Reselecting
            // the same row refreshes it twice.
            notifyItemChanged(previous)
            notifyItemChanged(selectedIndex)
            // Persisted so the next open preselects this option.
            AppSettings.sortIndex = position
            val sort = itemAt(selectedIndex)!! as ItemSort
            block(sort)
            back()
        }
    }

    override fun onBind(dataBinding: ViewDataBinding, data: Any?, position: Int, count: Int) {
        dataBinding as ImageTextBindingBase2
        val sort = data as ItemSort
        dataBinding.tvText.text = sort.text
        ViewUtils.setChecked(dataBinding.ivCheck, position == selectedIndex)
    }
}
