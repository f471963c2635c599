/*
 * Concrete binding for a layout whose root LinearLayout holds a title TextView and a
 * ChangeEditText. mapBindings finds the views, the two children go to EditTextBinding, and the
 * root is kept here. It binds no variables, so the dirty-flag word only records whether a pass is
 * pending. The word is set by invalidateAll and cleared by executeBindings.
 */
package app.ui.main.binding2;


import app.ui.ui.binding2.EditTextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.ChangeEditText;

public class TicketItemInfoBinding extends EditTextBinding {
    /**
     * Maps view ids to slots of the bindings array: tv_title to 1 and tv_logist_number to 2, with
     * slot 0 read as the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.tv_title, 1);
        mViewsWithIds.put(R.id.tv_logist_number, 2);
        sViewsWithIds = mViewsWithIds;
    }

    public final LinearLayout mboundView0;

    /**
     * Starts at -1, all bits set, so bindings count as pending even before invalidateAll replaces
     * it with 1.
     */
    public long mDirtyFlags = -1;

    public TicketItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root at 0 plus the highest id slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are looked up once and handed to the field initialisation below
    private TicketItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to ChangeEditText and slot 1 to TextView; a layout with other view types
        // there would throw ClassCastException.
        super(bindingComponent, root, 0, (ChangeEditText) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable fields are tracked (local field count 0), so no field change ever triggers a
     * rebind.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing to bind here. Clearing the flags under the lock makes hasPendingBindings report
     * false until the next invalidateAll.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
