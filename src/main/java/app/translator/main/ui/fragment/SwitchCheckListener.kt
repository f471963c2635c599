/*
 * Stateless singleton that saves a switch's checked state to AppSettings.switchEnabled and reports
 * the toggle to Sensors Analytics click tracking.
 */
package app.translator.main.ui.fragment

import android.widget.CompoundButton
import app.prefs.AppSettings
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object SwitchCheckListener : CompoundButton.OnCheckedChangeListener {
    /**
     * Marks the method for the analytics SDK's auto-tracking.
     */
    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        //存储开关状态
        AppSettings.switchEnabled = isChecked
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
