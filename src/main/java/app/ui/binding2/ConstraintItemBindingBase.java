/*
 * Gives an item layout's icon image and title text as final fields set once at construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintItemBindingBase extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleView;


    /**
     * Arguments are matched by position; iconView is stored as icon and titleView under its own
     * name.
     */
    public ConstraintItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
                                        ImageView badgeView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = iconView;
        this.titleView = titleView;

    }

}
