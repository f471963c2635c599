/*
 * Click listener that dismisses the record menu dialog, then passes the tapped view to the
 * analytics SDK's click auto-tracking.
 */
package app.dialog.listener

import android.view.View
import com.hd.trans.framework.dialog.RecordMenuDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** The record menu's cancel button: closes the menu. */
class RecordMenuCancelListener(private val dialog: RecordMenuDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
