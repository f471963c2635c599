/*
 * Binds a layout whose only view is its LinearLayout root and which has no variables or
 * expressions, so the binding only tracks a single dirty bit.
 */
package app.ui.main.binding;


import app.ui.main.binding2.EmptyBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentInnerPagesImageBinding extends EmptyBinding {

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FragmentInnerPagesImageBinding(DataBindingComponent bindingComponent,
                                          View root) {
        // A single slot is used, and slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentInnerPagesImageBinding(DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; executeBindings clears it without touching any view, so
            // hasPendingBindings turns false after the first pass.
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set even though the value is discarded, so callers
        // never get false from this binding.
        boolean variableSet = true;
        return variableSet;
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
