/*
 * Connects the PDF-to-HTML preview web view's page lifecycle to the fragment. Loading is shown
 * when a page starts and hidden when it finishes. Load errors are passed to the fragment with
 * their code and description.
 */
package app.camera.translator.ui.fragment

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.service.error.ContextProvider
import com.elretra.cameratranslator.ui.fragment.Pdf2HtmlPreviewFragment

class Pdf2HtmlWebClient(
    val fragment: Pdf2HtmlPreviewFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        fragment.viewModel.hideLoading()
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val activity = fragment.requireBetterActivity()
        fragment.viewModel.showLoading()
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        fragment.showWebError(errorCode, description)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Defers to the default, which returns false, so the web view loads links itself.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
