/*
 * Binds a layout whose only view is a FrameLayout root and has no variables or listeners. The
 * dirty flag just records whether the single executeBindings pass requested by the constructor has
 * run.
 */
package app.ui.ui.binding;


import app.ui.ui.binding2.PlainBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding extends PlainBinding {

    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public FrameLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot and no include or id tables, so bindings[0] is the root, found by its tag.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(
                     dataBindingComponent, view, 1, null, null));
    }

    private FrameLayoutBinding(@Nullable DataBindingComponent dataBindingComponent,
                               @NonNull View view,
                               @NonNull Object[] bindings) {
        // The superclass receives only the root view and zero observable fields, which is why
        // onFieldChange below always returns false.
        super(dataBindingComponent, view, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything.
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
            // There are no views to update; clearing the flag makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
