/*
 * Binds one privilege entry to a cell by putting the entry's icon resource in the image view and
 * its text in the label.
 */
package app.home.ui

import com.hello7890.adapter.DataBindingViewModule
import app.ui.binding2.IconLabelBinding2
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCHomeFuncAuthorityBean

/** A cell of the profile page's grid of VIP privileges: icon over name. */
class HomeFuncAdapter: DataBindingViewModule<RCHomeFuncAuthorityBean, IconLabelBinding2>(R.layout.vm_mine_vip_authority) {
    override fun onBindData(
        binding: IconLabelBinding2,
        item: RCHomeFuncAuthorityBean,
        position: Int,
        viewType: Int
    ) {
        binding.run {
            iconImage.setImageResource(item.icon)
            labelText.setText(item.text)
        }
    }

    /**
     * Fixed at 4 for every entry, whatever the item or position.
     */
    override fun getSpanCount(): Int = 4
}
