/*
 * Abstract binding base for a divider layout that keeps one view, the divider, after forwarding
 * the data binding arguments to ViewDataBinding.
 */
package app.translator.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    public DividerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

}
