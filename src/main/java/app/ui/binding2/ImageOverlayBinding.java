/*
 * Abstract holder for an image overlay layout that keeps only the close button out of the eleven
 * views it receives, plus a bindable BindingItem field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.BindingItem;

public abstract class ImageOverlayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    @Bindable
    public BindingItem bindingItem;

    public ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView closeButton, RelativeLayout headerLayout, RelativeLayout contentLayout, ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText, LinearLayout actionLayout, TextView confirmText, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }
}
