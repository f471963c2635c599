/*
 * Web view client that drives the fragment's error and progress display over one page load.
 * onPageStarted clears loadFailed and shows the progress bar. onReceivedError and
 * onReceivedSslError set loadFailed and show the error view. onPageFinished then either shows the
 * error again or removes any old error view, and it hides the bar in both cases. The fragment's
 * loadFailed flag is the state these callbacks share, so it must be reset at the start of each
 * load.
 */
package app.core.ui.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elretra.frame.views.stateview.StateView;

/** 页面请求webview客户端 {@link WebViewClient} */
public class PageWebViewClient extends WebViewClient {
    public final WebPageFragment fragment;

    public PageWebViewClient(WebPageFragment fragment)  {this.fragment = fragment;}

    @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load each requested URL itself instead of passing it to
        // another app.
        return false;
    }

    /**
     * The older string overload falls back to the default, which returns false.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) { return super.shouldOverrideUrlLoading(view, url); }

    @Override public void      onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
        // Setting the flag stops onPageFinished from clearing the error view this load just
        // showed.
        fragment.loadFailed = true;
        fragment.showError(1, "加载错误");
        fragment.binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageFinished still fires after a failed load, so the error is shown again here to keep
        // it in front of the content.
        if (fragment.loadFailed) fragment.showError(1, "加载错误");
        else {
            // page loaded: drop any error view left from an earlier load
            StateView stateView = fragment.stateView;
            stateView.setViewVisible(null, false);
            View errorView = stateView.errorView;
            if (errorView != null) {
                // Removing the view and nulling the field makes the next showError build a new
                // view with its own code and message.
                stateView.removeView(errorView);
                stateView.errorView = null;
            }
        }
        fragment.binding.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Each new load clears the failure flag, shows the progress bar and flushes the cookies to storage.
     */
    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.loadFailed = false;
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
        CookieManager.getInstance().flush();
    }

    @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        fragment.showError(errorCode, description);
        fragment.loadFailed = true;
    }
}
