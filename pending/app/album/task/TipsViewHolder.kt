package app.album.task

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import java.util.ArrayList
import app.core.adapter.item.BaseBindingItem
import app.lib.android.ui.kit.ext.view.isVisible
import app.ui.binding2.PlaceholderBinding2

/**
 * functionList is mutable, so the next bind reflects its current size.
 */
class TipsViewHolder(var functionList: ArrayList<HomeMenu>, val tips: String) : BaseBindingItem(R.layout.placeholder2) {
    init {
        setData(Object())
    }

    override fun bindView(
        dataBinding: ViewDataBinding,
        data: Any,
        position: Int,
        layoutPosition: Int
    ) {
        with(dataBinding as PlaceholderBinding2) {
            // Tips appear only when the list is empty; otherwise they are hidden and squeezed to 1
            // pixel.
            if (functionList.size == 0) {
                tvTips.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                tvTips.layoutParams.height = 1
            }
            tvTips.isVisible = functionList.size==0
            tvTips.text = tips
        }
    }

    override fun itemType() = 1
}
