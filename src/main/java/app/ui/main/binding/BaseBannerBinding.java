package app.ui.main.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for generated bindings. A subclass must pass its mapped views in this parameter
 * order.
 */
public abstract class BaseBannerBinding extends ViewDataBinding {


    public final RelativeLayout bannerContainer;
    public final TextView titleView;

    public BaseBannerBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , AppCompatImageView icBanner
            , TextView txBanner
            , RelativeLayout bannerContainer
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.titleView = titleView;
    }
}
