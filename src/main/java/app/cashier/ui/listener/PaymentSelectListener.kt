/*
 * Starts payment for the package chosen in the pay dialog, first marking the purchase as retained
 * on the fragment and storing that package as pending.
 */
package app.cashier.ui.listener

import app.ui.dialog2.VipPayListener
import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.cameratranslator.ui.fragment.cashier.CashierFragment

/**
 * 支付选择监听器
 *
 * 用户选择支付方式后触发，处理支付请求
 */
class PaymentSelectListener(
    private val cashierFragment: CashierFragment
) : VipPayListener {

    override fun onPay(payWay: RCPayWay, vipPackage: VipPackage) {
        cashierFragment.isRetainPurchase = true
        cashierFragment.pendingPackage = vipPackage
        // The payment way is set before startPay, so the request uses the way chosen.
        cashierFragment.mVm.setPayWay(payWay)
        cashierFragment.mVm.startPay(vipPackage, false, 2)
    }

    override fun close() {}
}
