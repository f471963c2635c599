/*
 * Gives typed, final references to four views of a banner layout: an image, a RelativeLayout, a
 * text and a divider. A subclass constructor hands them over once, and they never change after
 * that.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final RelativeLayout bannerLayout;
    public final TextView messageView;
    public final View divider;

    /**
     * Passes the component, root and local field count to ViewDataBinding first, as Java requires,
     * then stores each view argument in the field of the same name.
     */
    public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatImageView closeButton, RelativeLayout bannerLayout,
                            TextView messageView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.bannerLayout = bannerLayout;
        this.messageView = messageView;
        this.divider = divider;

    }

}
