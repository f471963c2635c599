/*
 * Holds the chosen payment way; writes go through payWayLive, while payWay exposes a read-only
 * view for observers.
 */
package app.ui.dialog2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.frame.base.BaseViewModel

class PayWayViewModel : BaseViewModel() {
    val payWayLive: MutableLiveData<RCPayWay> = MutableLiveData()
    val payWay: LiveData<RCPayWay> = payWayLive

    fun updatePayWay(payWay: RCPayWay) {
        // Setting value directly must happen on the main thread.
        payWayLive.value = payWay
    }
}
