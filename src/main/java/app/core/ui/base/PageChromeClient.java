/*
 * Chrome client for a web page fragment. It mirrors load progress into the binding's progress bar
 * and passes each received page title to the fragment. Each callback runs the WebChromeClient
 * default first.
 */
package app.core.ui.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.core.ui.databinding.ProgressWebBaseBinding;

public class PageChromeClient extends WebChromeClient {
    public final WebPageFragment fragment;
    public final ProgressWebBaseBinding binding;

    public PageChromeClient(WebPageFragment fragment, ProgressWebBaseBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // WebView reports progress from 0 to 100 and the value is written through unchanged, so
        // the bar fills at the ProgressBar default max of 100.
        binding.progressBar.setProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        fragment.setPageTitle(title);
    }
}
