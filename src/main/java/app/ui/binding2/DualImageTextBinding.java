/*
 * Abstract binding base taking two image views and two text views from a subclass and keeping one
 * of each in icon and label, with the component, root and field count going to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageTextBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    public DualImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatImageView icon2, AppCompatTextView label, AppCompatTextView label2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label =label2;
    }

}
