/*
 * Binds a LinearLayout root that holds three TextViews. They are found by view id at slots 1 to 3
 * and passed to the superclass in that order. There are no variables or expressions, so each
 * binding pass only resets the dirty flag.
 */
package app.ui.binding2;


import app.ui.main.databinding.PlainTextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class TextLabelsBinding extends PlainTextBinding {
    /**
     * Maps three view ids to slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298163, 1);
        sViewsWithIds.put(2131298164, 2);
        sViewsWithIds.put(2131298188, 3);
    }

    public TextLabelsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextLabelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with the locked read in hasPendingBindings.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before asking for a pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing a value.
        return true;
    }
}
