/*
 * Hands four title-item views, found by view id, to ModelItemBinding and keeps the root
 * RelativeLayout from slot 0 here as rootLayout. No variables or observed fields are declared, so
 * the dirty flag only records whether a bind pass is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TitleItemBinding extends ModelItemBinding{

    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        sViewIds = sViewsWithIds;
        // Slots 1 to 4 come from these ids. Slot 0, the root, is found by its binding tag instead.
        sViewsWithIds.put(2131297210, 1);
        sViewsWithIds.put(2131298318, 2);
        sViewsWithIds.put(2131298257, 3);
        sViewsWithIds.put(2131296406, 4);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots, one past the highest value 4 in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 4 first, then 1, 3 and 2, matching the base constructor's parameter order
        // rather than slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to place the root in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1, the only bit this binding uses, and the following
                // requestRebind schedules the pass that clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing it, because no variable is declared.
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step. hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
