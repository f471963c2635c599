/*
 * Shows the user's chosen HomeMenu tools in a three-column grid that can be reordered by drag.
 * Clicking a row's button calls remove, drops the tool from functionList and passes it to block.
 * onMove mirrors each drag in dataList and reports the new order to mBlockDisplacement.
 */
package app.album.task

import app.analytics.ItemDragCallback
import app.ui.binding2.MenuItemLayoutBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.ui.vm.BaseFunctionManagerVm
import java.util.Collections

class HomeMenuManagerVm(val functionList: ArrayList<HomeMenu>, val mBlockDisplacement: (List<HomeMenu>) -> Unit,
                        val block: (HomeMenu) -> Unit) :
    BaseFunctionManagerVm<MenuItemLayoutBinding>(R.layout.vm_common_fun), ItemDragCallback.OnItemMoveListener {

    override fun onBindData(binding: MenuItemLayoutBinding, item: HomeMenu, position: Int, type: Int) {
        binding.setHomeMenu(item)
        binding.ivAdd.setOnClickListener {
            // 移除常用功能: the tool leaves the common grid and list before the groups refresh its add icon
            remove(item)
            functionList.remove(item)
            block(item)
        }
    }

    override fun onMove(from: Int, to: Int) {
        // from/to are adapter positions; shift them into this section's item list
        val fromIndex = from - headerCount
        val toIndex = to - headerCount
        // Moves that touch the header or go past the list end are ignored, with no notify and no
        // callback.
        if (fromIndex < 0 || toIndex < 0) return
        if (fromIndex >= dataList.size || toIndex >= dataList.size) return
        // Adjacent swaps rotate the range, so moving 0 to 2 turns [A,B,C] into [B,C,A].
        if (fromIndex < toIndex) {
            for (i in fromIndex until toIndex) {
                Collections.swap(dataList, i, i + 1)
            }
        } else {
            for (i in fromIndex downTo toIndex + 1) {
                Collections.swap(dataList, i, i - 1)
            }
        }
        adapter?.notifyItemMoved(from, to)
        mBlockDisplacement(dataList)
    }


    override fun getSpanCount(): Int {
        return 3
    }
}
