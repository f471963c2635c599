/*
 * Clickable text span that opens the privacy policy from the fragment's activity, then reports the
 * tap.
 */
package app.cashier.ui.listener

import android.text.style.ClickableSpan
import android.view.View
import com.elretra.cameratranslator.ui.fragment.cashier.CashierFragment
import com.elretra.cameratranslator.utils.SecurityUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 隐私协议点击监听器
 */
class PrivacyClickableSpan(
    private val cashierFragment: CashierFragment
) : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // The activity is looked up at tap time, not when the span is built; the true flag goes to
        // openPrivacyPolicy unchanged.
        SecurityUtils.openPrivacyPolicy(cashierFragment.requireBetterActivity(), true)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
