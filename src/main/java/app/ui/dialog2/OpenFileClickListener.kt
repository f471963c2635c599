/*
 * Click listener that asks ContextProvider to open the stored file path from the given activity,
 * and then reports the click to the analytics auto-track helper.
 */
package app.ui.dialog2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.service.error.ContextProvider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OpenFileClickListener(
    val activity: AppCompatActivity,
    val path: String
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        ContextProvider.openFile(activity, path)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
