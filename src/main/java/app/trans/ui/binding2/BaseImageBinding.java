/*
 * Abstract binding base that keeps final references to a shapeable image view, an action icon and
 * a text view, which a subclass passes in once it has mapped its layout.
 */
package app.trans.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class BaseImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final TextView textView;

    public BaseImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView imageView
        , AppCompatImageView actionIcon
        , LinearLayoutCompat layoutCompat
        , TextView textView
    ) {
        // The component, root and local field count go to ViewDataBinding unchanged, and the view
        // fields are set only after that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.actionIcon = actionIcon;
        this.textView = textView;
    }
    public static final int DEFAULT_VALUE = 0;
}
