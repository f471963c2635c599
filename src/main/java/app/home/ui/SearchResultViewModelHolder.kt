/*
 * Search-page module listing hot tools. It loads UIDataProvider.getHotTools once at construction,
 * reports a span count of 4 and binds each HomeMenu through setHomeMenu. pageName defaults to the
 * tools page name and goes to BaseFunctionVm with a fixed hot-tools label.
 */
package app.home.ui

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.ItemBindingBase
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.vm.BaseFunctionVm

class SearchResultViewModelHolder (
    activity: AppCompatActivity,
    pageName: String = "工具页"
): BaseFunctionVm<ItemBindingBase>(activity, R.layout.vm_search_tools_normal, pageName, "搜索-热门工具") {

    // 加载热门工具列表
    init {
        setData(UIDataProvider.getHotTools())
    }

    override fun getSpanCount(): Int = 4

    override fun onBindData(binding: ItemBindingBase, item: HomeMenu, position: Int, viewType: Int) {
        binding.setHomeMenu(item)
    }
}
