/*
 * Abstract data-binding base that keeps three views of an inflated layout, two TextViews and a
 * RelativeLayout, as public final fields so holders of a subclass can reach them directly.
 */
package app.ui.main.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBannerBinding extends ViewDataBinding {


    /** The password dialog's buttons (named as PasswordSetDialog uses them). */
    public final TextView btnOpenFile;
    public final RelativeLayout btnSetPassword;
    public final TextView titleView;

    /**
     * Called by a subclass once it has located the views. The component, root and local field
     * count go unchanged to ViewDataBinding.
     */
    public BaseBannerBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , AppCompatImageView icBanner
            , TextView btnOpenFile
            , RelativeLayout btnSetPassword
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenFile = btnOpenFile;
        this.btnSetPassword = btnSetPassword;
        this.titleView = titleView;
    }
}
