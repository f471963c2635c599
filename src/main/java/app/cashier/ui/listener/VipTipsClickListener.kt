package app.cashier.ui.listener

import android.view.View
import com.elretra.cameratranslator.ui.fragment.cashier.CashierFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * The membership tips line (shown on the OPPO channel only): a tap opens the membership terms.
 */
class VipTipsClickListener(private val cashierFragment: CashierFragment) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        AgreementClickListener(cashierFragment).onClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
