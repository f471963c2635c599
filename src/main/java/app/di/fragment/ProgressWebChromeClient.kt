/*
 * Both overrides only call the superclass, so progress and title events get the default
 * WebChromeClient handling.
 */
package app.di.fragment

import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ProgressWebChromeClient : WebChromeClient() {
    
    override fun onProgressChanged(webView: WebView, progress: Int) {
        super.onProgressChanged(webView, progress)
    }

    override fun onReceivedTitle(webView: WebView, title: String) {
        super.onReceivedTitle(webView, title)
    }
}
