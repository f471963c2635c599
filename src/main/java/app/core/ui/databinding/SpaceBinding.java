/*
 * Binds a layout whose only view is a root Space, with no variables or observed fields. The
 * one-slot array from mapBindings supplies the root, whose tag is cleared before this binding is
 * stored on it. invalidateAll sets the single dirty bit and requests a rebind; executeBindings
 * only resets it to 0.
 */
package app.core.ui.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;

public class SpaceBinding extends SpaceBaseBinding  {

    public final Space mboundView0;

    public SpaceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SpaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        this.mboundView0 = (Space) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to apply to views, so the only work is clearing the dirty bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
