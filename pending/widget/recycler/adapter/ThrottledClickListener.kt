/*
 * Runs the wrapper's action only when more than 600 ms of elapsed realtime have passed since the
 * previous click, and reports every click to analytics.
 */
package widget.recycler.adapter

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ThrottledClickListener(val wrapper: ActionWrapper) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // ignore clicks that follow the previous one within 600 ms
        val allowed = now - wrapper.lastClickTime > 600
        // The time is also recorded for rejected clicks. So taps at 1000, 1500 and 2000 ms each
        // come within 600 ms of the last one, and the second and third taps are both ignored.
        wrapper.lastClickTime = now
        if (allowed) {
            wrapper.action()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
