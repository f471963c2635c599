/*
 * Checkbox handler for the phone login fragment. Checking the box dismisses the privacy popup,
 * unchecking leaves the popup as it is, and every change is reported to the autotrack helper as a
 * click.
 */
package app.di.fragment

import android.widget.CompoundButton
import com.elretra.cameratranslator.ui.fragment.RCPhoneLoginFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PhoneLoginCheckListener(
    private val fragment: RCPhoneLoginFragment
) :
    CompoundButton.OnCheckedChangeListener {

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            fragment.privacyPopup.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
