/*
 * Abstract binding base that keeps the icon and label views handed in by a subclass, after passing
 * the component, root and observed-field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintImageTextBindingBase extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    public ConstraintImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

}
