/*
 * Abstract ViewDataBinding base with no fields, forwarding component, root view and observed-field
 * count unchanged.
 */
package app.core.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class RootBinding extends ViewDataBinding {

    public RootBinding(Object bindingComponent, View root,int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
