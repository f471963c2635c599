/*
 * Handles the membership agreement link and its checkbox on the cashier screen. A click opens the
 * agreement web page from the fragment's activity, while ticking or clearing the checkbox only
 * records an analytics click and opens nothing.
 */
package app.cashier.ui.listener

import common.router.AppRouter
import android.view.View
import android.widget.CompoundButton
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.cashier.CashierFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 协议点击监听器（会员协议）
 */
class AgreementClickListener(
    private val cashierFragment: CashierFragment
) : View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The route carries the page URL, a title string resource id under paramTwo, an empty
        // title string and an animation flag, and navigates from the fragment's activity.
        AppRouter.build("/app/PATH_AGREE_WEB")
            .withString(
                "url",
                "https://h5.vendor.example/wap_pay/privacy/vendor/zh/user-agreement.php?soft_name=\u7ffb\u8bd1\u76f8\u673a\u4f1a\u5458\u4ed8\u8d39\u534f\u8bae&packageId=APP_PACKAGE_ID&platform=android&version=1.0.0"
            )
            .withInt("paramTwo", R.string.cashier_agreement_title)
            .withString("title", "")
            .withBoolean("animation", true)
            .navigation(cashierFragment.requireBetterActivity())
        // Tracking runs after navigation has been started, once for each click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /** The agreement box: ticking or clearing it is reported as a click. */
    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
