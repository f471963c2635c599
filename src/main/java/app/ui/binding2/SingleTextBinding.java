/*
 * Concrete binding for a root LinearLayout holding one AppCompatTextView. The public constructor
 * collects two views with mapBindings; the private one passes slot 1 to AbstractItemBinding, keeps
 * slot 0 and queues a rebind. A rebind only clears mDirtyFlags and updates no views.
 */
package app.ui.binding2;


import app.core.ui.binding2.AbstractItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends AbstractItemBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings fills; the one entry puts that view
     * in slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout containerLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296471, 1);
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for two slots, so the views array has indices 0 and 1, both read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (AppCompatTextView) views[1]);
        this.containerLayout = (LinearLayout) views[0];
        // Clears the view's tag, then setRootTag links root to this binding before invalidateAll
        // queues the first pass.
        this.containerLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change schedules a rebind.
        return false;
    }
}
