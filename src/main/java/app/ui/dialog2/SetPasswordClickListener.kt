/*
 * Click listener that starts the cashier route through RouterUtils from the given activity, and
 * then reports the click to the analytics auto-track helper.
 */
package app.ui.dialog2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.router.RouterUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SetPasswordClickListener(
    val activity: AppCompatActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        RouterUtils.startCashier(activity = activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
