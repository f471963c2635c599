/*
 * Backs the list of sort choices. It holds six fixed options, covering update time, creation time
 * and name initial, each in both directions, and checks the row at selectedIndex. A row tap moves
 * the check, saves the position to AppSettings.sortIndex, hands the chosen ItemSort to block and
 * then calls back.
 */
package com.elretra.cameratranslator.ui.dialog

import app.prefs.AppSettings
import com.hello7890.adapter.DataBindingViewModule
import app.ui.binding2.ImageTextBindingBase2
import app.ui.dialog2.ItemSort
import com.elretra.cameratranslator.R

class FileSortVm(var selectedIndex: Int, val block: (ItemSort) -> Unit, val back: () -> Unit) : DataBindingViewModule<ItemSort, ImageTextBindingBase2>(R.layout.vm_item_file_sort) {
    init {
        setData(listOf(
            ItemSort("修改时间（从新到旧）", "updateTime", "DESC"),
            ItemSort("修改时间（从旧到新）", "updateTime", "ASC"),
            ItemSort("创建时间（从新到旧）", "createTime", "DESC"),
            ItemSort("创建时间（从旧到新）", "createTime", "ASC"),
            ItemSort("文档名字（从A到Z）", "firstLetter", "ASC"),
            ItemSort("文档名字（从Z到A）", "firstLetter", "DESC")
        ))

        setOnItemClickListener { t, position, _ ->
            val previous = selectedIndex
            selectedIndex = position
            // Both the old and the new rows are refreshed so the check leaves one row and appears
            // on the other. Tapping the already-checked row refreshes the same row twice.
            notifyItemChanged(previous)
            notifyItemChanged(selectedIndex)
            AppSettings.sortIndex = position
            val sort = getItem(selectedIndex)!!
            block(sort)
            back()
        }
    }

    override fun onBindData(dataBinding: ImageTextBindingBase2, data: ItemSort, position: Int, count: Int) {
        val sort = data
        dataBinding.tvText.text = sort.name
        // Only the row whose position equals selectedIndex is shown as selected.
        dataBinding.ivCheck.isSelected = position == selectedIndex
    }
}
