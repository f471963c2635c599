/*
 * Click handler on the common-problems screen. It records an analytics event with fixed labels,
 * opens a router path from the fragment's activity, and then reports the click to the autotrack
 * helper.
 */
package app.di.fragment

import common.router.AppRouter
import android.view.View
import app.analytics.Analytics
import com.elretra.cameratranslator.ui.fragment.CommonProblemsFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CustomerServiceClickListener(
    private val fragment: CommonProblemsFragment
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        Analytics.trackEvent("我的", from = "常见问题", element = "联系客服")
        AppRouter.build("/app/qiyu").navigation(fragment.mActivity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
