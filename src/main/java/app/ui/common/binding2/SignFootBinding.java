/*
 * Binds a footer layout with no child views or variables: only the root is mapped, and the binding
 * cycle just sets and clears a dirty flag.
 */
package app.ui.common.binding2;


import app.translator.main.databinding.EmptyBinding3;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignFootBinding extends EmptyBinding3 {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings returns it to
     * 0, which hasPendingBindings reports as idle.
     */
    public long dirtyFlags = -1L;

    public SignFootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one slot with no id table, so the array holds just the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    // Takes the views mapped once by mapBindings.
    private SignFootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes no views, only the binding component, the root and zero observed
        // fields.
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any value is ignored while true is still returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
