/*
 * Binds a detail panel layout through the data-binding library. The static table maps view ids to
 * array slots, mapBindings walks the root once to fill a twelve-slot array, and the private
 * constructor hands those slots to BaseDetailBinding. The binding has no variables, so its
 * dirty-flag cycle is minimal: construction marks it dirty and requests a rebind, and
 * executeBindings only clears the flag. mDirtyFlags is always read and written under the instance
 * lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elretra.cameratranslator.R;

import androidx.databinding.DataBindingComponent;

public class DetailPanelBinding extends BaseDetailBinding {

    /**
     * Keys are view resource ids and values are slots in the array that mapBindings returns. Slots
     * 1 to 11 are taken here, and slot 0 holds the root, which the constructor reads as a
     * RelativeLayout. An id that is not found in the inflated tree leaves its slot null.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297418, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(2131297428, 3);
        sViewsWithIds.put(2131298344, 4);
        sViewsWithIds.put(2131298347, 5);
        sViewsWithIds.put(2131297429, 6);
        sViewsWithIds.put(2131298345, 7);
        sViewsWithIds.put(2131298346, 8);
        sViewsWithIds.put(2131298319, 9);
        sViewsWithIds.put(2131298326, 10);
        sViewsWithIds.put(2131297217, 11);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings. The constructor then narrows it to 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DetailPanelBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // The count of 12 is the 11 id-mapped views plus the root in slot 0.
        this(bindings, root, mapBindings(bindings, root, 12, null, sViewsWithIds));
    }

    private DetailPanelBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Slots are passed in the base constructor's parameter order, not in slot order. For
        // example, slot 11 goes first, slot 0 (the root) goes fifth and slot 2 goes last.
        super(bindings, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindingComponents[11], (android.widget.LinearLayout) bindingComponents[1], (android.widget.LinearLayout) bindingComponents[3], (android.widget.LinearLayout) bindingComponents[6], (android.widget.RelativeLayout) bindingComponents[0], (androidx.appcompat.widget.AppCompatTextView) bindingComponents[9], (androidx.appcompat.widget.AppCompatTextView) bindingComponents[10], (androidx.appcompat.widget.AppCompatTextView) bindingComponents[4], (androidx.appcompat.widget.AppCompatTextView) bindingComponents[7], (androidx.appcompat.widget.AppCompatTextView) bindingComponents[8], (androidx.appcompat.widget.AppCompatTextView) bindingComponents[5], (androidx.appcompat.widget.AppCompatTextView) bindingComponents[2]);
        this.packageRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
