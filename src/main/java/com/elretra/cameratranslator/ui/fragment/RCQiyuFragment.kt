/*
 * Shows a customer-service web page inside the shared web page fragment, with a fixed title and
 * URL. readArguments assigns both after the base class has read the arguments. The lazily built
 * title tab then reads that title, so readArguments must run before createTitleConfig is first
 * called. The WebView is paused, resumed and destroyed along with the fragment's own lifecycle.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.core.shared.di.fragment.ScanViewHelper
import app.core.ui.base.WebPageFragment
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.TabBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R

@Route(path = "/app/qiyu")
open class RCQiyuFragment : WebPageFragment() {

    /**
     * Built on first access, and it captures title at that moment; reading it before title is
     * assigned throws, because title is lateinit.
     */
    private val mTitleConfig by lazy {
        TabBuilder(com.hd.trans.R.mipmap.black_back, null).withTitle(title).build()
    }
    private lateinit var title: String

    override fun createTitleConfig(): Tab? {
        return mTitleConfig
    }

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        // Assigned after the base call, so any value the base class set from args is overwritten
        // by these fixed ones.
        title = "联系客服"
        url =
            "https://ruanjian.qiyukf.com/client?k=YOUR_QIYU_APP_KEY&wp=1&robotShuntSwitch=0&gid=YOUR_QIYU_GROUP_ID"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 解决软键盘遮挡问题 --------------------------------------------------
        requireBetterActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        ScanViewHelper(requireBetterActivity())
    }

    /**
     * Closes the whole host activity rather than only this fragment, and returning true reports
     * the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        requireBetterActivity().finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun getStatusBarColor(): Int {
        return getResColor(R.color.color_text_123456)
    }


}
