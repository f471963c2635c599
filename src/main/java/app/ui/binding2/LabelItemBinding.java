/*
 * Hands a single-text item layout to SingleTextBinding3 and keeps its root LinearLayoutCompat here
 * as rootLayout. No variables or observed fields are declared, so the dirty flag only records
 * whether a bind pass is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LabelItemBinding extends SingleTextBinding3 {

    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        sViewIds = sViewsWithIds;
        // Only slot 1, the text view, is mapped by id. Slot 0, the root, is found by its binding
        // tag.
        sViewsWithIds.put(2131298155, 1);
    }
    public long mDirtyFlags = -1L;
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public LabelItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: index 0 for the root and 1 for the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    private LabelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the binding tag that mapBindings used to place the root in slot 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing it, since no variable is declared.
        boolean variableSet = true;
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
            // until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
}
