package app.album.task

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.ui.binding2.MenuItemLayoutBinding
import app.util.isVisible
import app.util.onClick
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.ui.vm.BaseFunctionManagerVm

class AddMenuVm(activity: AppCompatActivity, pageName: String, private val functionList: ArrayList<HomeMenu>, val block: (HomeMenu) -> Unit) :
    BaseFunctionManagerVm(R.layout.menu_item_layout) {

    override fun getItemType(): Int {
        return 3
    }

    override fun onBindData(binding: ViewDataBinding, item: Any, position: Int, type: Int) {
        val itemBinding = binding as MenuItemLayoutBinding
        val data = item as HomeMenu
        itemBinding.data = data
        // The add icon shows only while the item is absent from functionList.
        itemBinding.ivAdd.isVisible = !functionList.contains(data)
        itemBinding.ivAdd.onClick {
            // This first-bind handler leaves functionList to block; the payload rebind below
            // changes it itself.
            block(data)
            // refresh only the add icon of this row
            listeners.forEach {
                it.notifyChanged(this@AddMenuVm, 0, position, 0 + offset, "update_add_icon")
            }
        }
    }

    override fun onBindData(binding: ViewDataBinding, item: Any, position: Int, type: Int, payloads: MutableList<Any>) {
        val itemBinding = binding as MenuItemLayoutBinding
        val data = item as HomeMenu
        // A payload bind without update_add_icon leaves the row untouched.
        if (payloads.contains("update_add_icon")) {
            itemBinding.data = data
            itemBinding.ivAdd.isVisible = !functionList.contains(data)
            itemBinding.ivAdd.onClick {
                // Toggles membership in functionList and calls block either way. The row is then
                // re-notified so the icon follows the new state.
                if (functionList.contains(data)) {
                    functionList.remove(data)
                    block(data)
                } else {
                    functionList.add(data)
                    block(data)
                }
                listeners.forEach {
                    it.notifyChanged(this@AddMenuVm, 0, position, 0 + offset, "update_add_icon")
                }
            }
        }
    }
}
