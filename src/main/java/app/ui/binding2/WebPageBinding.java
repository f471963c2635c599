/*
 * Exposes a web page layout's container, back and share images, title text and a FixedWebView. It
 * also has a mutable DialogCallback variable, set through the abstract setCallback that a concrete
 * subclass implements.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.main.ui.fragment.callback.DialogCallback;

import com.elretra.frame.views.FixedWebView;

public abstract class WebPageBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatImageView backButton;
    public final AppCompatImageView shareButton;
    public final TextView titleView;
    public final FixedWebView webView;

    public DialogCallback callback;

    /**
     * Arguments are matched by position. backButton and shareButton share a type, so swapping them
     * would compile yet wire each to the other's view.
     */
    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             LinearLayout container, RelativeLayout headerContainer,
                             AppCompatImageView backButton, AppCompatImageView shareButton,
                             TextView titleView, FixedWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.titleView = titleView;
        this.webView = webView;

    }

    public abstract void setCallback(DialogCallback data);

}
