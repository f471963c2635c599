/*
 * Vertical gap module that holds one placeholder object, so it renders exactly one spacer row.
 */
package app.album.task

import app.ui.binding2.BaseSpacerBinding
import com.hello7890.adapter.DataBindingViewModule
import com.elretra.cameratranslator.R

class SpaceViewHolder(val height: Int = 0) :
    DataBindingViewModule<Any, BaseSpacerBinding>(R.layout.vm_space) {

    init {
        setData(listOf(Object()))
    }

    override fun onBindData(
        dataBinding: BaseSpacerBinding,
        data: Any,
        position: Int,
        layoutPosition: Int
    ) {
        with(dataBinding) {
            spacer.run {
                // Only a positive height overrides the layout's own spacer height. The default 0
                // leaves `vm_space` unchanged, while 40 sets `layoutParams.height` to 40 px.
                if (this@SpaceViewHolder.height > 0) layoutParams.height = this@SpaceViewHolder.height
            }
        }
    }

    override fun getSpanCount() = 1
}
