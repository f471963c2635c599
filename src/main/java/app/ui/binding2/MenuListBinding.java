/*
 * Connects a row layout of three images and two texts to IconTextBinding, with no variables and no
 * expressions. The constructor gets six slots from mapBindings and casts slots 1 to 5 in the order
 * the superclass expects. Slot 0 is kept as rootLayout. The dirty flag only records that a rebind
 * is pending, and executeBindings just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MenuListBinding extends IconTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each key to its slot index. All five child views are found through this map.
        sViewsWithIds.put(2131298192, 1);
        sViewsWithIds.put(2131297128, 2);
        sViewsWithIds.put(2131297127, 3);
        sViewsWithIds.put(2131298161, 4);
        sViewsWithIds.put(2131297113, 5);
    }

    // views
    public final LinearLayout rootLayout;

    public MenuListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MenuListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                ,(ImageView) bindings[5],(ImageView) bindings[3],(ImageView) bindings[2],(TextView) bindings[4],(TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since no child view takes part in binding.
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
        // There are no variables, yet every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, this only clears the flag so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
