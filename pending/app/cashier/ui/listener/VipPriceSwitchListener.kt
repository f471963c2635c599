/*
 * Sets the fragment's selected package amount from a switch's checked state, then reports the
 * change to analytics.
 */
package app.cashier.ui.listener

import android.widget.CompoundButton
import com.elretra.cameratranslator.ui.fragment.cashier.CashierFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * VIP价格切换监听器
 *
 * 开关选中时所选套餐金额为 198，未选中时为 348
 */
class VipPriceSwitchListener(
    private val cashierFragment: CashierFragment
) : CompoundButton.OnCheckedChangeListener {

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        popSelectedPackage(isChecked)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    private fun popSelectedPackage(isSelected: Boolean) {
        // Writes into the fragment's shared selectedPackage object in place, so later readers of
        // that package see the new amount; nothing is redrawn here.
        cashierFragment.selectedPackage.amount = if (isSelected) 198.0f else 348.0f
    }
}
