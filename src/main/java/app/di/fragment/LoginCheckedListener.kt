/*
 * Handles the login screen's check box. Checking it dismisses the privacy popup, and every change,
 * checked or not, is reported as a click to the Sensors tracker.
 */
package app.di.fragment

import android.widget.CompoundButton
import com.elretra.cameratranslator.ui.fragment.RCWeChatLoginFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 勾选后关闭弹窗，并上报点击
 */
class LoginCheckedListener(private val fragment: RCWeChatLoginFragment) : CompoundButton.OnCheckedChangeListener {
    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Reading value creates the lazy popup if it does not exist yet; unchecking leaves the
        // popup as it is.
        if (isChecked) fragment.privacyPopupLazy.value.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
