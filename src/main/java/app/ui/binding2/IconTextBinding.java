/*
 * Holds three image views and two text views passed in by a subclass and exposes them as final
 * fields, binding no data of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView mIcon;

    @NonNull
    public final ImageView mIconClose;

    @NonNull
    public final TextView mTitle;

    @NonNull
    public final TextView mValue;

    /**
     * ivIcon, mIcon and mIconClose share a type, as do mTitle and mValue, so swapped arguments
     * still compile.
     */
    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon, ImageView mIcon, ImageView mIconClose, TextView mTitle,
            TextView mValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.mIcon = mIcon;
        this.mIconClose = mIconClose;
        this.mTitle = mTitle;
        this.mValue = mValue;
    }
}
