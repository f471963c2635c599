package app.ui.dialog2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.router.RouterUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.analytics.EventTracker
import app.analytics.AnalyticsPageHolder

class SetPasswordClickListener(
    val activity: AppCompatActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Assigned before the cashier starts. Keep this order so the page name is already set when
        // that screen opens.
        AnalyticsPageHolder.currentPage = EventTracker.buildPageName(
            "PDF设置",
            "设置密码"
        )
        RouterUtils.startCashier(activity = activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
