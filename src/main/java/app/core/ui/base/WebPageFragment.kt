package app.core.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ui.databinding.ProgressWebBaseBinding
import com.elretra.cameratranslator.R

/**
 * A web page under the title bar: a WebView with a progress bar, loading the "url" argument.
 * [PageWebViewClient] shows the state view's error page on a failed load, [PageChromeClient] moves
 * the progress bar and hands each page title to [onReceivedTitle]. The page's script reaches the
 * subclass's `@JavascriptInterface` methods through the object [JS_BRIDGE_NAME].
 */
abstract class WebPageFragment : BaseStateFragment() {
    companion object {
        /** The name the page's script calls the fragment by. */
        const val JS_BRIDGE_NAME = "android"
    }

    lateinit var binding: ProgressWebBaseBinding

    /** Set by [PageWebViewClient] when the current load failed. */
    @JvmField
    var loadFailed = false

    /** The page loaded; empty until readArguments has run. */
    var url: String = ""

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        url = args.getString("url", "") ?: ""
    }

    override fun getLayoutId() = R.layout.progress_web_base

    override fun createView(container: ViewGroup): View =
        LayoutInflater.from(mActivity).inflate(layoutId, container, false)

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initView(root: View, savedInstanceState: Bundle?) {
        binding = ProgressWebBaseBinding.bind(root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = PageWebViewClient(this)
        binding.webView.webChromeClient = PageChromeClient(this, binding)
        binding.webView.addJavascriptInterface(this, JS_BRIDGE_NAME)
        if (url.isNotEmpty()) binding.webView.loadUrl(url)
    }

    /** Called by [PageChromeClient] with each title the page reports. */
    fun setPageTitle(title: String?) {
        onReceivedTitle(title)
    }

    /** The page reported its title; the default shows nothing of it. */
    open fun onReceivedTitle(title: String?) {
    }
}
