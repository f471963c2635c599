/*
 * Wraps a FrameLayout whose single mapped child is an AppCompatImageView and gives that view to
 * the base class; no variables are bound. invalidateAll sets one dirty bit and requests a rebind,
 * and executeBindings only clears that bit.
 */
package app.ui.main.binding2;


import app.ui.ui.binding2.FrameBaseBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameImageBinding extends FrameBaseBinding {

    public final FrameLayout mRoot;
    public long mDirtyFlags = -1L;
    /**
     * One entry maps a view id to slot 1. Slot 0 is the root, so mapBindings is asked for two
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297264, 1);
    }

    public FrameImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FrameImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view at slot 1 is not an AppCompatImageView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the bind pass does; no view changes.
            this.mDirtyFlags = 0L;
        }

    }
}
