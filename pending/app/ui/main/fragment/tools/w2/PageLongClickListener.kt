/*
 * Starts dragging a page on long press: it finds the pressed row's view holder, turns DragState
 * off and hands the holder to the page host, returning false without a holder.
 */
package app.ui.main.fragment.tools.w2

import kotlin.Pair

import app.ui.main.databinding.HeaderListBinding
import app.ui.main.fragment.common.DragState
import app.widget.recycler.listener.ItemLongClickListener
import support.drag.helper.PageHost

class PageLongClickListener(val binding: HeaderListBinding, val pageHost: PageHost) : ItemLongClickListener<Pair<Int, String>> {
    override fun onItemLongClick(data: Pair<Int, String>, index: Int, position: Int): Boolean {
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            DragState.setEnabled(false)
            pageHost.startDrag(holder)
            return true
        }
        // No holder is laid out at this position, so the press is left unconsumed.
        return false
    }
}
