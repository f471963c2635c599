/*
 * Binds a layout with a FrameLayout root and eight views found by id, four LinearLayouts in slots
 * 1, 3, 5 and 7 and four Views in slots 2, 4, 6 and 8, all from one nine-slot mapBindings array.
 * Nothing takes a value, so mDirtyFlags only records a pending rebind between invalidateAll and
 * executeBindings, and hasPendingBindings reports it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GridPanelBinding extends DividerGridBinding {

    /**
     * Keyed by view id with values 1 to 8, each used once, so every non-root slot is filled by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296475, 1);
        sViewsWithIds.put(2131298516, 2);
        sViewsWithIds.put(2131296477, 3);
        sViewsWithIds.put(2131298518, 4);
        sViewsWithIds.put(2131296476, 5);
        sViewsWithIds.put(2131298517, 6);
        sViewsWithIds.put(2131296474, 7);
        sViewsWithIds.put(2131298515, 8);
    }

    public final FrameLayout rootLayout;

    public GridPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private GridPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base as 7, 1, 5, 3 and then 8, 2, 6, 4; the casts throw
        // ClassCastException if the layout holds other view types in those slots.
        super(bindingComponent, root, 0
                ,(LinearLayout) bindings[7]
                ,(LinearLayout) bindings[1]
                ,(LinearLayout) bindings[5]
                ,(LinearLayout) bindings[3]
                ,(View) bindings[8]
                ,(View) bindings[2]
                ,(View) bindings[6]
                ,(View) bindings[4]);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
    // non-zero while a rebind is pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
