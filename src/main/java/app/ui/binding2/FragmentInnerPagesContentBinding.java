/*
 * Binds a layout whose only captured view is its LinearLayout root, with no id map, variables or
 * observed fields. A binding pass therefore has nothing to apply and only resets the pending flag.
 */
package app.ui.binding2;


import app.ui.ui.binding2.PlainBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentInnerPagesContentBinding extends PlainBinding {

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FragmentInnerPagesContentBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and a null id map, mapBindings stores only the root, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }

    private FragmentInnerPagesContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all the pass does. hasPendingBindings then reports false until
            // invalidateAll sets the non-zero marker again.
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }


    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
