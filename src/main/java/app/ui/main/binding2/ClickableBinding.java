/*
 * Abstract data-binding base for a layout with a text view and an image view, which callers reach
 * as public final fields. A click listener comes in through setClick, and each concrete subclass
 * implements it.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {
    @Nullable
    public View.OnClickListener clickListener;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView;

    /**
     * Only declared here. The subclass decides which views get the listener and when.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    public ClickableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        , android.widget.ImageView imageView
        , io.github.florent37.shapeofview.shapes.RoundRectView msgView
        , android.widget.RelativeLayout rootView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }
}
