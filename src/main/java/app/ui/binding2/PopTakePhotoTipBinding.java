/*
 * Gives a popup tip layout with a single text view to SingleTextBinding3, with no variables and
 * nothing to bind. The constructor gets two slots, passes slot 1 to the superclass and keeps slot
 * 0 as rootLayout. The dirty flag only tracks a pending rebind, and executeBindings just clears
 * it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class PopTakePhotoTipBinding extends SingleTextBinding3  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Its single entry sends the text view to slot 1.
        sViewsWithIds.put(2131298291, 1);
    }

    // views
    public final RelativeLayout rootLayout;

    public PopTakePhotoTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the mapped text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private PopTakePhotoTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                ,(AppCompatTextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because the text view is never bound.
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
        // Every variable id is reported as set, although none is stored.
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
            // With nothing to apply, this only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
