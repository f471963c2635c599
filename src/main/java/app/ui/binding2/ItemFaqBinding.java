/*
 * Binds an expandable FAQ list item with no variables and no listeners. Every view except the root
 * is found by resource id. The only state is mDirtyFlags, where bit 0x1 means a full invalidation
 * is pending, and executeBindings just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ItemFaqBinding extends ExpandItemBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // 0x1: invalidate all
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298493, 1);
        sViewsWithIds.put(2131297829, 2);
        sViewsWithIds.put(2131298488, 3);
        sViewsWithIds.put(2131297038, 4);
        sViewsWithIds.put(2131298462, 5);
        // Slots 1 to 6 come from this table and slot 0 is the root, which gives the seven slots
        // requested from mapBindings.
        sViewsWithIds.put(2131298519, 6);
    }

    public ItemFaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemFaqBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The slots are passed in the order of the superclass constructor's parameters, not in
        // slot order. Changing either side means reassigning the slot indexes to match.
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1],
                (android.view.View) bindings[6]);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from their initial -1 to 1 and schedules one pass, which only clears
        // them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // There are no variables, so every id is reported as set and the value is discarded.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
