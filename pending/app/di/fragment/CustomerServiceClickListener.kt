package app.di.fragment

import common.router.AppLog
import android.view.View
import app.analytics.EventTracker
import com.elretra.cameratranslator.ui.fragment.CommonProblemsFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CustomerServiceClickListener(
    private val fragment: CommonProblemsFragment
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Records the event first, then opens the customer service page from the host activity.
        EventTracker.track("我的", position = "联系客服", toPage = "常见问题")
        AppLog.build("/app/qiyu").navigation(fragment.mActivity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
