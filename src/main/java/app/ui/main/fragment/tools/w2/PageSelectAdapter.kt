/*
 * Shows pages as image cards in a two-column grid and tracks which the user picked. onBindData
 * numbers each card by position and badges picked ones with their pick order. setSelectMode fills
 * or clears the selection, reports its size through onSelectChange and refreshes the rows.
 * selectedPages gives picked page numbers in pick order. onMove reorders dataList during a drag,
 * and onDragFinished redraws all rows afterwards.
 */
package app.ui.main.fragment.tools.w2

import java.util.ArrayList
import java.util.Collections

import kotlin.Pair

import com.elretra.cameratranslator.R

import com.hello7890.adapter.DataBindingViewModule
import app.analytics.ImageLoader
import app.analytics.ItemDragCallback
import app.translator.main.databinding.CardLayoutBinding

import app.common.ktx.base.core.lib.ext.visible

/**
 * The split screen's page grid (a module of the module adapter on vm_multiple_image): each page
 * with its number and its place in the selection.
 */
class PageSelectAdapter : DataBindingViewModule<Pair<Int, String>, CardLayoutBinding>(R.layout.vm_multiple_image), ItemDragCallback.OnItemMoveListener {

    /**
     * Called with the selection size from setSelectMode.
     */
    var onSelectChange: ((Int) -> Unit)? = null

    /**
     * Order is pick order: index 0 is the first page picked, and its badge reads 1.
     */
    val selectedItems = ArrayList<Pair<Int, String>>()

    /** The pages shown, numbered from 1. */
    var pages: List<Pair<Int, String>>
        get() = dataList
        set(value) = setData(value)

    val totalCount: Int get() = dataList.size

    fun onDragFinished() {
        adapter?.notifyDataSetChanged()
    }

    override fun onBindData(
        dataBinding: CardLayoutBinding,
        data: Pair<Int, String>,
        position: Int,
        payload: Int
    ) {
        ImageLoader.loadImage(dataBinding.ivImage, data.second, R.drawable.album_item_placeholder)
        // Pads to two digits: position 0 shows "01", position 9 shows "10".
        val number = if (position < 9) {"0${position + 1}"} else { (position + 1).toString() }
        dataBinding.tvNum.text = number
        val selectedPosition = selectedItems.indexOf(data)
        dataBinding.tvCheck.isSelected = selectedPosition >= 0
        dataBinding.tvCheck.text = when {
            selectedPosition == -1 -> ""
            // Badges run 1 to 99; the hundredth pick onward shows "...".
            selectedPosition in 0..98 -> "${selectedPosition + 1}"
            else -> "..."
        }
        dataBinding.btnCheck.visible = true
        dataBinding.btnOcr.visible = false
        dataBinding.lvLoading.visible = false
    }

    // Two pages a row (the grid has two columns).
    override fun getSpanCount() = 2

    override fun getItemViewType(position: Int): Int {
        return 2
    }

    fun setSelectMode(isAllSelected: Boolean) {
        selectedItems.clear()
        if (isAllSelected) {
            selectedItems.addAll(pages)
        }
        onSelectChange?.invoke(selectedItems.size)
        notifyItemRangeChanged(0, pages.size)
    }

    fun notifyItemRangeChanged(start: Int, count: Int) {
        // Shifts by headerCount so start counts from the first page rather than the first adapter
        // row.
        adapter?.notifyItemRangeChanged(headerCount + start, count)
    }

    val selectedPages: ArrayList<Int>
        get() {
            val selectedPages = ArrayList<Int>()
            selectedPages.addAll(selectedItems.map { it.first }.toList())
            return selectedPages
        }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        // Adapter positions include header rows; subtracting them gives dataList indexes.
        var currentPosition = fromPosition - headerCount
        var targetPosition = toPosition - headerCount
        if (pages.size <= currentPosition || pages.size <= targetPosition) return
        if (currentPosition < targetPosition) {
            while (currentPosition < targetPosition) {
                Collections.swap(dataList, currentPosition, currentPosition + 1)
                currentPosition++
            }
        } else {
            // Moving up, e.g. from 5 to 2: targetPosition becomes 3 and swaps run at 5, 4 and 3,
            // carrying the page to index 2.
            targetPosition++
            while (currentPosition >= targetPosition) {
                Collections.swap(dataList, currentPosition, currentPosition - 1)
                currentPosition--
            }
        }
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }
}
