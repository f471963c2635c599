/*
 * Declares the views of a toolbar: back button, icon, check box, action bar, more and close icons,
 * title and subtitle, inside a container layout. A concrete subclass passes the inflated views to
 * the constructor, which forwards the binding arguments to ViewDataBinding and stores them. Clicks
 * go through one bindable listener, set by the abstract setClick that each concrete subclass
 * implements.
 */
package app.translator.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final AppCompatImageView moreIcon;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public View.OnClickListener mClick;

    /**
     * Parameter order differs from field order; each view goes to the field of the same name, so
     * callers must follow this signature.
     */
    public ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton backButton, AppCompatImageView icon, RelativeLayout container,
        AppCompatCheckBox checkBox, LinearLayout actionBar, AppCompatImageView moreIcon,
        AppCompatImageView closeIcon, TextView titleText, TextView subtitleText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.icon = icon;
        this.container = container;
        this.checkBox = checkBox;
        this.actionBar = actionBar;
        this.moreIcon = moreIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract, so concrete subclasses own how the listener is stored and propagated to the views.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

}
