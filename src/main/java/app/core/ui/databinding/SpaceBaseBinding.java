/*
 * Abstract ViewDataBinding base with no fields, passing the component, root view and
 * observed-field count straight through.
 */
package app.core.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceBaseBinding extends ViewDataBinding {

    public SpaceBaseBinding(Object bindingComponent, View root,int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
