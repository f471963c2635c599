package app.album.task

import androidx.databinding.ViewDataBinding
import app.core.adapter.item.BaseBindingItem
import app.ui.binding2.BaseSpacerBinding
import com.elretra.cameratranslator.R

/**
 * height is in pixels; zero or negative keeps the height from the layout.
 */
class SpaceViewHolder(val height: Int = 0) :
    BaseBindingItem(R.layout.base_spacer) {

    init {
        // A placeholder object gives the item non-null data, since bindView ignores it.
        setData(Object())
    }

    override fun bindView(
        dataBinding: ViewDataBinding,
        data: Any,
        position: Int,
        layoutPosition: Int
    ) {
        with(dataBinding as BaseSpacerBinding) {
            space.run {
                if (this@SpaceViewHolder.height > 0) layoutParams.height = this@SpaceViewHolder.height
            }
        }
    }

    override fun itemType() = 1
}
