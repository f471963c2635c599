/*
 * Abstract holder for a header with three text views and a bindable click listener that subclasses
 * apply through setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView titleText;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The next image view is accepted here but not kept in any field.
     */
    public ClickableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,TextView subtitleText, AppCompatImageView next, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;

        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Implementations are expected to store the listener in mClickListener and schedule a rebind.
     */
    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
