/*
 * Reacts to check changes of a compound button: ticking it dismisses the popup from
 * RCLoginPresenter.getPrivacyPopup, while unticking leaves that popup alone.
 */
package app.ocr.viewmodel

import android.widget.CompoundButton

import com.elretra.cameratranslator.ui.viewmodel.ConfigLoginTokenLambda
import com.elretra.cameratranslator.ui.viewmodel.RCLoginPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PrivacyCheckListener(val lambda: ConfigLoginTokenLambda) :
    CompoundButton.OnCheckedChangeListener {
    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            RCLoginPresenter.getPrivacyPopup(lambda.outer.owner.presenter)
                .dismiss()
        }
        // Runs after the dismissal step for both ticked and unticked states, reporting the button
        // to Sensors Data as clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
