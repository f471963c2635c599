/*
 * Binds a list header layout made of a title text and a recycler view, with no variables or
 * observable fields. The constructor maps the inflated tree into a three-slot array via the
 * view-id table, passes slots 2 and 1 to BaseListBinding2 and keeps slot 0 as the root layout. The
 * dirty flags then follow the usual cycle: invalidateAll sets 0x1 and requests a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings resets it to 0.
 */
package app.translator.main.databinding;


import app.ui.binding2.BaseListBinding2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListHeaderBinding3 extends BaseListBinding2 {
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297888, 1);
        sViewsWithIds.put(2131296556, 2);
    }

    public ListHeaderBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two table entries at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views already mapped, since they are needed as superclass constructor arguments.
    private ListHeaderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view in slot 2 comes before the recycler view in slot 1 to match
        // BaseListBinding2's parameter order; swapping them would fail the casts at runtime.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's mapping tag and then calling setRootTag lets the binding be looked
        // up from the root view afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
            // Any nonzero value counts, so both the initial -1L and the 0x1 set by invalidateAll
            // report pending work.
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
}
