/*
 * Concrete data binding for a layout rooted at a ConstraintLayout, with two AppCompatImageViews
 * found by id. It declares no variables: setVariable accepts any id without storing it, and
 * executeBindings only clears the dirty flags. After construction the binding just holds view
 * references for IconItemBindingBase.
 */
package app.ui.binding.binding2;


import app.ui.binding2.IconItemBindingBase;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ConstraintIconBinding extends IconItemBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * slots 1 and 2 here are the two image views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297270, 1);
        sViewsWithIds.put(2131297188, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ConstraintIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order swaps the slots: slot 2 goes in as the first image view and slot 1 as the
        // second, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
