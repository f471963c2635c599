/*
 * Shows a preview item that offers to recognize the remaining images, with an image view shown
 * only to non-VIP users. A tap logs an analytics event. A non-VIP user is then sent to the cashier
 * page after the page and source names are set. A VIP user's tap instead runs vipCallback.
 * onViewCreated re-runs initView each time mLiveUser emits, so the image's visibility follows the
 * user's VIP status. mLiveUser must be assigned before the view is created.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import android.view.View
import app.analytics.Analytics
import app.analytics.ConfigStrings
import app.prefs.AppSettings
import app.ui.ui.binding2.ImageHeaderBinding
import app.di.fragment.OcResultHiltFragment
import app.core.ui.view.setOnClick
import app.common.ktx.base.core.lib.ext.visible
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.router.RouterUtils

class RCOcResultContinueFragment : OcResultHiltFragment<ImageHeaderBinding>() {
    override fun shouldShowStatusBar(): Boolean = false
    override fun getLayoutId(): Int = R.layout.item_nowords_ocr_preview

    override fun initView(dataBinding: ImageHeaderBinding) {
        dataBinding.apply {
            // VIP status is read at each initView call, not cached, so each mLiveUser emission
            // refreshes it.
            imageView.visible(!AppSettings.userSessionManager.userInfo.isVip())
            linearLayout.setOnClick {
                Analytics.trackEvent("识别结果", element = "识别剩余图片")
                if (!AppSettings.userSessionManager.userInfo.isVip()) {
                    // Both names are set before the cashier opens, so they hold the right values
                    // when it starts.
                    ConfigStrings.pageName = "识别剩余图片"
                    ConfigStrings.sourceName = "识别剩余图片"
                    Analytics.trackEvent("识别剩余图片", element = "开通VIP")
                    RouterUtils.startCashier(requireBetterActivity())
                } else {
                    // If no callback was set, a VIP user's tap does nothing beyond the analytics
                    // event.
                    vipCallback?.invoke()
                }
            }

        }
    }

    /**
     * Must be set before onViewCreated runs, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLiveUser: RCLiveUser

    var vipCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission also sets the click listener again, which replaces the old one rather than
        // adding a second.
        observeLiveData(mLiveUser) {
            initView(mDataBinding)
        }
    }
}
