package app.album.task

import androidx.databinding.ViewDataBinding
import app.common.ItemMoveCallback
import app.recycler.adapter.ItemAdapter
import app.ui.binding2.HomeMenuItemBindingBase
import app.util.onClick
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.ui.vm.BaseFunctionManagerVm
import java.util.Collections

class HomeMenuManagerVm(val functionList: ArrayList<HomeMenu>, val mBlockDisplacement: (List<HomeMenu>) -> Unit,
                        val block: (HomeMenu) -> Unit) :
    BaseFunctionManagerVm(R.layout.home_menu_item), ItemMoveCallback.MoveListener, ItemMoveCallback.UpdateListener {

    var adapter: ItemAdapter? = null

    override fun onBindData(binding: ViewDataBinding, item: Any, position: Int, type: Int) {
        val itemBinding = binding as HomeMenuItemBindingBase
        val data = item as HomeMenu
        itemBinding.data = data
        itemBinding.ivDelete.onClick {
            block(data)
        }
    }

    override fun onMove(from: Int, to: Int) {
        // from/to are adapter positions; shift them into this section's item list
        val fromIndex = from - offset
        val toIndex = to - offset
        // Positions outside this section are ignored, with no swap, no notify and no callback.
        if (fromIndex < 0 || toIndex < 0) return
        if (fromIndex >= items.size || toIndex >= items.size) return
        // Adjacent swaps move the item one step at a time, the same as a remove and insert. For
        // example, [A,B,C,D] moving 1 to 3 gives [A,C,D,B].
        if (fromIndex < toIndex) {
            for (i in fromIndex until toIndex) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromIndex downTo toIndex + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        // The adapter is notified with the raw adapter positions, not the section indices.
        adapter?.notifyItemMoved(from, to)
        // Receives the live items list after every single move step.
        mBlockDisplacement(items)
    }


    override fun getItemType(): Int {
        return 3
    }

    override fun updatePositions() {
        // Every listener gets the update_position payload with currentPosition() and this
        // section's offset.
        val s = currentPosition()
        listeners.forEach {
            it.notifyChanged(this, 0, s, 0 + offset, "update_position")
        }
    }
}
