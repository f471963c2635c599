/*
 * Shows a web page under a title bar whose text comes either from a string resource id or from a
 * plain title argument. The title is read in readArguments, and the title Tab is built lazily from
 * it afterwards. The web view's pause, resume and destroy follow the fragment's. The page can also
 * reach the app through a JavaScript bridge method.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import app.core.shared.di.fragment.ScanViewHelper
import app.core.ui.base.WebPageFragment
import app.ui.scroll.tabs.Tab
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R

@Route(path = "/app/Suggestion")
open class RCSuggestionFragment : WebPageFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var title: String

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        // A positive paramTwo is used as a string resource id. Zero, a negative value or a missing
        // key falls back to the title argument, which defaults to an empty string.
        val resId = args.getInt("paramTwo", DEFAULT_INDEX)
        title = if (resId <= 0) args.getString("title", "") else resources.getString(resId)
    }

    /**
     * Lazy, so title is read only after readArguments has set it. Reading the lateinit earlier
     * would throw. Subclasses reach the same Tab through titleConfigLazy.
     */
    val titleConfigLazy = lazy {
        Tab(com.hd.trans.R.mipmap.black_back, title, 0, null, null, null, 0, null, 0, null)
    }
    private val titleConfig: Tab by titleConfigLazy

    override fun createTitleConfig(): Tab? {
        return titleConfig
    }

    /**
     * 交由Activity处理返回
     */
    override fun finishAfterTransition() {
        requireBetterActivity().onBackPressed()
    }

    /**
     * 供H5页面调用
     */
    @JavascriptInterface
    fun fdUserAccountLoginOut() {
        // Android runs JavaScript interface calls on a background thread, so the navigation is
        // posted to the web view's thread instead of running here.
        binding.webView.post {
            ARouter.getInstance().build("/app/qiyu").navigation(requireBetterActivity())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the web view's pause and resume in step with the fragment's own lifecycle.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScanViewHelper(requireBetterActivity())
    }

    override fun getStatusBarColor(): Int {
        return getColor2(R.color.white)
    }

    override fun isFullScreen(): Boolean {
        // When the web view has page history, this steps back one page and returns true. Otherwise
        // it returns false and leaves the web view as it is.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }

        return false
    }
}
