package app.ui.main.fragment.tools.w2

import java.util.ArrayList
import java.util.Collections

import kotlin.Pair

import com.elretra.cameratranslator.R

import app.ui.base.adapter.BaseBindingFragment
import app.ui.main.helper.ImageLoader
import app.ui.main.helper.ItemDragCallback
import app.ui.main.databinding.CardLayoutBinding
import app.widget.recycler.BindingRecyclerAdapter

import app.core.base.ui.ext.view.util.setVisible

class PageSelectAdapter : BaseBindingFragment<CardLayoutBinding, Pair<Int, String>>(R.layout.card_layout), ItemDragCallback.OnDragFinishedListener, ItemDragCallback.OnItemMoveListener {

    var onSelectionChanged: ((Int) -> Unit)? = null
    var adapter: BindingRecyclerAdapter? = null

    val selectedItems = ArrayList<Pair<Int, String>>()

    override fun onDragFinished() {
        notifyDataChanged()
    }

    override fun bind(
        dataBinding: CardLayoutBinding,
        data: Pair<Int, String>,
        position: Int,
        payload: Int
    ) {
        ImageLoader.load(dataBinding.ivImage, data.second, R.drawable.placeholder)
        // Numbers are 1-based and padded below ten: position 0 shows "01", position 9 shows "10".
        val number = if (position < 9) {"0${position + 1}"} else { (position + 1).toString() }
        dataBinding.tvNum.text = number
        // The badge counts selection order, not page order: the third page picked shows 3 wherever
        // it sits.
        val selectedPosition = selectedItems.indexOf(data)
        dataBinding.tvCheck.isSelected = selectedPosition >= 0
        dataBinding.tvCheck.text = when {
            selectedPosition == -1 -> ""
            // Indexes 0..98 show 1 to 99; from the 100th pick on, the badge shows "...".
            selectedPosition in 0..98 -> "${selectedPosition + 1}"
            else -> "..."
        }
        dataBinding.btnCheck.setVisible(true)
        dataBinding.btnOcr.setVisible(false)
        dataBinding.lvLoading.setVisible(false)
    }

    override fun getItemViewType(): Int {
        return 2
    }

    /**
     * Select-all copies pages in list order, so the badges count 1, 2, 3 from the top.
     */
    fun setAllSelected(isAllSelected: Boolean) {
        selectedItems.clear()
        if (isAllSelected) {
            selectedItems.addAll(pages)
        }
        onSelectionChanged?.invoke(selectedItems.size)
        notifyRangeChanged(0, pages.size)
    }

    fun getSelectedPages(): ArrayList<Int> {
        val selectedPages = ArrayList<Int>()
        selectedPages.addAll(selectedItems.map { it.first }.toList())
        return selectedPages
    }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        // Adapter positions are shifted by offset to index pages.
        var currentPosition = fromPosition - offset
        var targetPosition = toPosition - offset
        if (pages.size <= currentPosition || pages.size <= targetPosition) return
        // Adjacent swaps shift one item while the rows between keep their order; 1→3 turns A B C D
        // into A C D B.
        if (currentPosition < targetPosition) {
            while (currentPosition < targetPosition) {
                Collections.swap(pages, currentPosition, currentPosition + 1)
                currentPosition++
            }
        } else {
            // Raising the bound stops the last swap at the target, so 3→1 turns A B C D into A D B
            // C.
            targetPosition++
            while (currentPosition >= targetPosition) {
                Collections.swap(pages, currentPosition, currentPosition - 1)
                currentPosition--
            }
        }
        // The adapter gets the raw positions, with offset included.
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }
}
