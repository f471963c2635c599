/*
 * Binds each SearchFunc row of vm_search_func: the icon comes from the item's resource ID, and the
 * label takes showText as given, so any highlight must already be in that text.
 */
package app.home.ui

import app.ui.binding2.ConstraintImageTextBindingBase
import com.elretra.cameratranslator.R
import com.hello7890.adapter.DataBindingViewModule

class HotSearchAdapterData : DataBindingViewModule<SearchFunc, ConstraintImageTextBindingBase>(R.layout.vm_search_func) {

    override fun onBindData(
        binding: ConstraintImageTextBindingBase,
        data: SearchFunc,
        position: Int,
        viewType: Int
    ) {
        // 设置图标图像为当前项的资源 ID
        binding.icon.setImageResource(data.icon)
        // 设置名称视图的文本为当前项的名称 (with the search key highlighted)
        binding.label.text = data.showText
    }
}
