/*
 * Binds a layout with a RelativeLayout root in slot 0 and three views found by id, an image in
 * slot 3, a TextView in slot 2 and a plain View in slot 1, passing all four to BannerBinding.
 * Nothing takes a value, so mDirtyFlags only marks a pending rebind: invalidateAll sets 0x1 and
 * schedules it, and executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSelectLangBinding extends BannerBinding {

    /**
     * View id to slot; slots 1 to 3 are each used once.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131298505, 1);
        sViewsWithIds.put(2131298468, 2);
        sViewsWithIds.put(2131297025, 3);
    }

    public ItemSelectLangBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSelectLangBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed to the base in second place, not first.
        super(bindingComponent, root, 0
                ,(AppCompatImageView) bindings[3]
                ,(RelativeLayout) bindings[0]
                ,(TextView) bindings[2]
                ,(View) bindings[1]);

        this.bannerLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer with 0x1 and schedules the first rebind.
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
        return true;
    }
    // non-zero while a rebind is pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
