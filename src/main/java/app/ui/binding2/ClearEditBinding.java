/*
 * Binds a clear-edit layout that has no variables. Five views are found by id into slots 1 to 5
 * and handed to the base binding, and the root in slot 0 is kept here. With nothing to bind, the
 * dirty flags only record whether a pass is pending.
 */
package app.ui.binding2;


import app.ui.main.binding.ClearEditBaseBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;
import com.elretra.frame.views.ClearEditTextView;

public class ClearEditBinding extends ClearEditBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131298245, 1);
        sViewsWithIds.put(2131296749, 2);
        sViewsWithIds.put(2131298562, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(2131298397, 5);
    }

    public ClearEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, slots 0 to 5, which covers the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private ClearEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ClearEditTextView)bindings[2], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[5], (View)bindings[3]);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void executeBindings() {
        // Clearing the flags is the whole pass, and hasPendingBindings then reports false.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is only a non-zero marker, so hasPendingBindings returns true until the queued
            // rebind runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


}
