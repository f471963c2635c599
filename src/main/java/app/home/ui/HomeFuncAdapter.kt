package app.home.ui

import app.ui.binding.BaseBindingFragment
import app.ui.binding2.IconLabelBinding2
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCHomeFuncAuthorityBean

class HomeFuncAdapter: BaseBindingFragment<RCHomeFuncAuthorityBean, IconLabelBinding2>(R.layout.item_icon) {
    override fun onBind(
        binding: IconLabelBinding2,
        item: RCHomeFuncAuthorityBean,
        position: Int,
        viewType: Int
    ) {
        binding.run {
            icon.setImageResource(item.icon)
            label.text=item.text
        }
    }

    /**
     * Items are laid out four to a row; a different value changes how many icons share a row.
     */
    override fun spanCount(): Int = 4
}
