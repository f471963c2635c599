/*
 * Concrete binding for a LinearLayout root containing another LinearLayout and a FrameLayout. The
 * public constructor has mapBindings find the views once, and the private one hands slots 1 and 2
 * to EmptyBinding2 and keeps slot 0 as the root. mDirtyFlags starts at -1, is set to 1 by
 * invalidateAll and cleared by executeBindings, which binds nothing else.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public class LinearFrameBinding extends EmptyBinding2 {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296515, 1);
        sViewsWithIds.put(2131296577, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    /**
     * Any nonzero value counts as pending in hasPendingBindings, so the initial -1 already reports
     * pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1;
    public LinearFrameBinding(DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // receives the views found once by mapBindings
    private LinearFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Slot 1 must be the LinearLayout and slot 2 the FrameLayout, or the casts throw.
        super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag( null);
        setRootTag( root);
        // Schedules the first executeBindings pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
}
