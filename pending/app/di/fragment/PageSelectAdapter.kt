package app.di.fragment

import androidx.databinding.ViewDataBinding
import app.di.ViewUtils
import app.ui.binding.BaseBindingAdapter
import app.ui.binding2.AvatarBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCPages

/**
 * Every row reports the view type given at construction.
 */
class PageSelectAdapter(private var viewType: Int) : BaseBindingAdapter(R.layout.item_avatar) {
    var selectedIndex = 0

    override fun getViewType(): Int {
        return viewType
    }

    override fun onBindItem(
        viewBinding: ViewDataBinding,
        item: Any?,
        position: Int,
        screenType: Int
    ) {
        val avatarBinding = viewBinding as AvatarBinding
        val pages = item as RCPages
        // Only the row at selectedIndex shows as selected. Items must be RCPages or the cast
        // throws.
        ViewUtils.setSelected(avatarBinding.ivSelect, selectedIndex == position)
        avatarBinding.ivIcon.setImageResource(pages.normalIcon)
        avatarBinding.tvTitle.text = pages.title
    }
}
