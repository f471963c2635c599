/*
 * Observes a pay-way value and selects the WeChat or Alipay image to match it. Null or any other
 * value deselects both.
 */
package app.ui.dialog2

import androidx.lifecycle.Observer
import app.ui.binding2.ProfileCardBinding
import com.elretra.cameratranslator.model.bean.RCPayWay

class PayWaySelectObserver<T>(private val binding: ProfileCardBinding) : Observer<T> {
    override fun onChanged(type: T) {
        // The cast throws for any value that is neither an RCPayWay nor null.
        val payWay = type as RCPayWay?
        binding.imgWechat.isSelected = payWay == RCPayWay.WECHAT
        binding.imgAli.isSelected = payWay == RCPayWay.ALI
    }

}
