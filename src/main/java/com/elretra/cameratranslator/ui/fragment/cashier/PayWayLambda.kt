/*
 * Shows the chosen payment way by selecting at most one of the WeChat and Alipay icons.
 */
package com.elretra.cameratranslator.ui.fragment.cashier

import app.core.ui.binding2.FragmentCashierBinding
import com.elretra.cameratranslator.model.bean.RCPayWay

// Marks the chosen payment way in the layout.
class PayWayLambda(val binding: FragmentCashierBinding) : Function1<RCPayWay, Unit> {
    override fun invoke(it: RCPayWay): Unit {
        this.binding.imgWechat.setSelected(it == RCPayWay.WECHAT)
        // Each layout copies its icon's state after that icon is set. Any way other than WECHAT or
        // ALI clears both.
        this.binding.imgLayoutWechat.setSelected(this.binding.imgWechat.isSelected())
        this.binding.imgAli.setSelected(it == RCPayWay.ALI)
        this.binding.imgLayoutAli.setSelected(this.binding.imgAli.isSelected())
    }
}
