package app.di.fragment

import app.ui.util.ViewUtils
import com.hello7890.adapter.DataBindingViewModule
import app.ui.ui.binding2.AvatarBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCPages

/**
 * The module's columns (its span count) are the count given at construction.
 */
class PageSelectAdapter(private var viewType: Int) : DataBindingViewModule<RCPages, AvatarBinding>(R.layout.layout_id_photo_mask_vm) {
    var selectedIndex = 0

    override fun getSpanCount(): Int {
        return viewType
    }

    override fun onBindData(
        avatarBinding: AvatarBinding,
        pages: RCPages,
        position: Int,
        screenType: Int
    ) {
        // Only the row at selectedIndex shows as selected.
        ViewUtils.setChecked(avatarBinding.ivSelect, selectedIndex == position)
        avatarBinding.ivIcon.setImageResource(pages.normalIcon)
        avatarBinding.tvTitle.text = pages.title
    }
}
