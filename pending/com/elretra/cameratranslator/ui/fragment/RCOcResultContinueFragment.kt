package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import android.view.View
import app.core.common.analytics.Analytics
import app.core.common.analytics.AnalyticsPageHolder
import app.prefs.AppSettings
import app.core.common.databinding.ImageHeaderBinding
import app.core.common.ui.fragment.OcResultHiltFragment
import app.toolkit.android.base.kotlin.ext.view.click
import app.toolkit.android.base.kotlin.ext.view.visible
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.router.RouterUtils

class RCOcResultContinueFragment : OcResultHiltFragment<ImageHeaderBinding>() {
    override fun shouldShowStatusBar(): Boolean = false
    override fun getLayoutId(): Int = 2131493212

    override fun bindView(dataBinding: ImageHeaderBinding) {
        dataBinding.apply {
            imgVip.visible(!AppSettings.userSessionManager.session.isVip())
            llContinue.click {
                Analytics.trackEvent("识别结果", elementName = "识别剩余图片")
                // VIP status is read again at click time, so a session change since binding still
                // routes correctly.
                if (!AppSettings.userSessionManager.session.isVip()) {
                    AnalyticsPageHolder.pageName = "识别剩余图片"
                    Analytics.trackSource(source = "识别剩余图片")
                    Analytics.trackEvent("识别剩余图片", elementName = "开通VIP")
                    RouterUtils.startCashier(requireBetterActivity())
                } else {
                    // With no callback set, a VIP tap only records the analytics event.
                    vipCallback?.invoke()
                }
            }

        }
    }

    lateinit var mLiveUser: RCLiveUser

    var vipCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mLiveUser must be assigned before the view is created, or the lateinit access throws.
        // Each change rebinds, refreshing the VIP icon.
        observeLiveData(mLiveUser) {
            bindView(mDataBinding)
        }
    }
}
