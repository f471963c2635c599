/*
 * Binds a layout that is a single Space view. mapBindings fills one slot with that view,
 * BaseSpacerBinding receives it, and the constructor clears its tag through the inherited spacer
 * field. There are no variables or observed fields, so the only state is mDirtyFlags, which is set
 * on construction and cleared by executeBindings.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class SpaceBinding extends BaseSpacerBinding {

    public long mDirtyFlags = -1L;

    public SpaceBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Passing null instead of an id table works because the root is the only view bound.
        this(bindings, root, mapBindings(bindings, root, 1, null, null));
    }

    private SpaceBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 0, (android.widget.Space) bindingComponents[0]);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
