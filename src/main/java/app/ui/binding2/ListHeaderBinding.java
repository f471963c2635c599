/*
 * Concrete binding for a list header that passes an image and a RecyclerView to HeaderBindingBase.
 * It has no variables, so binding only clears a single invalidate bit.
 */
package app.ui.binding2;


import app.main.ui.binding.HeaderBindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListHeaderBinding extends HeaderBindingBase {

    /**
     * Both views come from this id table into slots 1 and 2; the root fills slot 0 of the
     * three-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297116, 1);
        sViewsWithIds.put(2131297511, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views found in the layout, indexed as in sViewsWithIds
    private ListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable can mark itself dirty; hasPendingBindings
                // stays true until executeBindings clears it.
                mDirtyFlags = 1;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // There are no variables, so the value is ignored and every id returns true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing in the layout is bound to data, so the only work is clearing the flag under the
        // same lock that invalidateAll takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
