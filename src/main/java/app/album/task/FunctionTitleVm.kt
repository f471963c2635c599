package app.album.task

import app.ui.binding2.TitleBinding
import com.elretra.cameratranslator.R
import com.hello7890.adapter.DataBindingViewModule

/**
 * One group's title on the tools page: a full-width row showing [name], which the title strip
 * above the grid shows too.
 */
class FunctionTitleVm(val name: String) : DataBindingViewModule<String, TitleBinding>(R.layout.vm_home_tools_group_title) {
    init {
        setData(listOf(name))
    }

    override fun onBindData(binding: TitleBinding, item: String, position: Int, viewType: Int) {
        binding.titleText.text = item
    }
}
