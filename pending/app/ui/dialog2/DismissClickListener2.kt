/*
 * Click listener that closes a RecyclerBindingBase dialog, runs its optional onDismiss callback,
 * and then reports the click to analytics.
 */
package app.ui.dialog2

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DismissClickListener2(private val dialog: RecyclerBindingBase) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        dialog.dismiss()
        // The callback is nullable, so when none is set only the dismissal and the tracking
        // happen.
        dialog.onDismiss?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
