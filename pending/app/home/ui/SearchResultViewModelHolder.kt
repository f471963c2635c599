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
): BaseFunctionVm<HomeMenu, ItemBindingBase>(activity, R.layout.item_list, pageName, "搜索-热门工具") {

    // 加载热门工具列表
    init {
        // Items are set once at construction, so later changes to the hot tools list are not
        // picked up.
        setItems(UIDataProvider.getHotTools())
    }

    /**
     * Lays the hot tools out in four columns.
     */
    override fun getSpanCount(): Int = 4

    override fun bind(binding: ItemBindingBase, data: Any, position: Int, viewType: Int) {
        // Throws ClassCastException unless data is a HomeMenu.
        data as HomeMenu
        binding.menu = data
    }
}
