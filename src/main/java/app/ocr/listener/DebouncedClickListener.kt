package app.ocr.listener

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DebouncedClickListener(val state: ClickState) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch the gap.
        val now = SystemClock.elapsedRealtime()
        val last = state.lastClickTime
        // runs the action only when more than 600 ms lie between now and the stored click time
        val shouldFire = now - last > 600L
        if (last == 0L) {
            state.lastClickTime = now
        }
        if (shouldFire) {
            state.lastClickTime = now
            state.action()
        }
        // Tracked on every click, whether or not the action fired.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
