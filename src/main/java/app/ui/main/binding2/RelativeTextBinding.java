/*
 * Wraps a RelativeLayout that holds two text views, a plain View and a LinearLayout, and passes
 * them to the base class; no variables or observable fields are bound. invalidateAll sets the one
 * dirty bit and requests a rebind, and executeBindings clears it. hasPendingBindings reports
 * whether that bit is still set.
 */
package app.ui.main.binding2;


import app.ui.ui.binding2.TextBaseBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeTextBinding extends TextBaseBinding {

    public final RelativeLayout mRoot;
    public long mDirtyFlags = -1L;
    /**
     * Four ids map to slots 1 to 4 and the root takes slot 0, so mapBindings is asked for five
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298555, 1);
        sViewsWithIds.put(2131298568, 2);
        sViewsWithIds.put(2131296472, 3);
        sViewsWithIds.put(2131296526, 4);
    }

    public RelativeTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private RelativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are the text views and come first in base-constructor order. Slot 1 is
        // cast only to View, so any view type fits there.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (View) bindings[1], (LinearLayout) bindings[2]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all this pass does.
            this.mDirtyFlags = 0L;
        }

    }
}
