/*
 * Binds each privilege entry to one cell of vm_mine_vip_authority, filling the cell's icon and
 * label from the entry.
 */
package app.cashier.ui.adapter

import app.ui.binding.binding2.TextIconItemBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCHomeFuncAuthorityBean
import com.hello7890.adapter.DataBindingViewModule

/** The cashier's grid of member privileges: each an icon over its name. */
class VipAuthorityProvider :
    DataBindingViewModule<RCHomeFuncAuthorityBean, TextIconItemBinding>(R.layout.vm_mine_vip_authority) {
    override fun onBindData(binding: TextIconItemBinding, data: RCHomeFuncAuthorityBean, position: Int, viewType: Int) {
        // setImageResource treats data.icon as a drawable resource id.
        binding.iconImage.setImageResource(data.icon)
        binding.labelText.setText(data.text)
    }
}
