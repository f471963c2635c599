package app.album.task

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.ui.binding2.MenuItemLayoutBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.ui.vm.BaseFunctionManagerVm

class AddMenuVm(activity: AppCompatActivity, pageName: String, private val functionList: ArrayList<HomeMenu>, val block: (HomeMenu) -> Unit) :
    BaseFunctionManagerVm<MenuItemLayoutBinding>(R.layout.vm_common_fun) {

    override fun getSpanCount(): Int {
        return 3
    }

    override fun onBindData(binding: MenuItemLayoutBinding, item: HomeMenu, position: Int, type: Int) {
        val itemBinding = binding
        val data = item
        itemBinding.setHomeMenu(data)
        // The add icon shows only while the item is absent from functionList.
        itemBinding.ivAdd.isVisible = !functionList.contains(data)
        itemBinding.ivAdd.setOnClickListener {
            // This first-bind handler leaves functionList to block; the payload rebind below
            // changes it itself.
            block(data)
            // refresh only the add icon of this row
            notifyItemChanged(position, "update_add_icon")
        }
    }

    override fun onBindData(binding: MenuItemLayoutBinding, item: HomeMenu, position: Int, type: Int, payloads: MutableList<Any>) {
        val itemBinding = binding
        val data = item
        // A payload bind without update_add_icon leaves the row untouched.
        if (payloads.contains("update_add_icon")) {
            itemBinding.setHomeMenu(data)
            itemBinding.ivAdd.isVisible = !functionList.contains(data)
            itemBinding.ivAdd.setOnClickListener {
                // Toggles membership in functionList: block adds a tool that is not in it (to the
                // list and the common grid). The row is then re-notified so the icon follows the new state.
                if (functionList.contains(data)) {
                    functionList.remove(data)
                    block(data)
                } else {
                    block(data)
                }
                notifyItemChanged(position, "update_add_icon")
            }
        }
    }
}
