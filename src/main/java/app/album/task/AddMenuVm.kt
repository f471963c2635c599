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
        binding.setHomeMenu(item)
        // The add icon shows only while the item is absent from functionList.
        binding.ivAdd.isVisible = !functionList.contains(item)
        binding.ivAdd.setOnClickListener {
            // This first-bind handler leaves functionList to block; the payload rebind below
            // changes it itself.
            block(item)
            // refresh only the add icon of this row
            notifyItemChanged(position, "update_add_icon")
        }
    }

    override fun onBindData(binding: MenuItemLayoutBinding, item: HomeMenu, position: Int, type: Int, payloads: MutableList<Any>) {
        // A payload bind without update_add_icon leaves the row untouched.
        if (payloads.contains("update_add_icon")) {
            binding.setHomeMenu(item)
            binding.ivAdd.isVisible = !functionList.contains(item)
            binding.ivAdd.setOnClickListener {
                // Toggles membership in functionList: block adds a tool that is not in it (to the
                // list and the common grid). The row is then re-notified so the icon follows the new state.
                if (functionList.contains(item)) {
                    functionList.remove(item)
                    block(item)
                } else {
                    block(item)
                }
                notifyItemChanged(position, "update_add_icon")
            }
        }
    }
}
