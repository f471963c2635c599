/*
 * Binds a layout whose root LinearLayout holds a message TextView and a reload Button, and hands
 * those two views to ButtonTextBinding's fields. sViewsWithIds maps each view id to its slot in
 * the array that mapBindings fills, with slot 0 kept for the root. No variables or observable
 * fields are bound, so the only state is one dirty bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

public class ReloadLayoutBinding extends ButtonTextBinding  {

    /**
     * View id to array index: tv_message goes to 1 and btn_reload to 2, matching the casts in the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.btn_reload, 2);
    }
    public final LinearLayout mboundView0;

    public ReloadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 3 sizes the array for the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ReloadLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is a single dirty bit, and hasPendingBindings stays true
                // until executeBindings resets it.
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

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
