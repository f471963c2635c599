/*
 * A spacer module that holds one placeholder object, so it yields a single empty cell from the
 * space layout.
 */
package app.album.task

import app.ui.binding2.BaseSpacerBinding
import com.elretra.cameratranslator.R
import com.hello7890.adapter.DataBindingViewModule

class PlaceholderItem : DataBindingViewModule<Any, BaseSpacerBinding>(
    R.layout.vm_space
) {

    init {
        setData(listOf(Any()))
    }

    /**
     * There is nothing to bind, because the layout alone gives the gap.
     */
    override fun onBindData(binding: BaseSpacerBinding, data: Any, position: Int, viewType: Int) {
    }

    override fun getSpanCount(): Int {
        return 1
    }

}
