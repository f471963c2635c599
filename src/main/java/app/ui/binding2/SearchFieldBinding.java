/*
 * Concrete binding for a search field. A clearable edit text, four text views and a plain view are
 * found by id and passed to DialogInputBinding, while the frame-layout root is kept here. There
 * are no variables, so the dirty flag holds one bit, which executeBindings clears under the lock.
 */
package app.ui.binding2;


import app.ui.main.binding2.DialogInputBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;
import com.elretra.frame.views.ClearEditTextView;

public class SearchFieldBinding extends DialogInputBinding {

    /**
     * Covers slots 1 to 6, with R.id.tv_cancel at slot 5; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298245, 1);
        sViewsWithIds.put(2131298459, 2);
        sViewsWithIds.put(2131296749, 3);
        sViewsWithIds.put(2131298562, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(2131298397, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public SearchFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views found in the layout, indexed as in sViewsWithIds
    private SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent out of order: 3, 5, 1, 6, 2, then 4 as a plain View. Reordering
        // the id table therefore means changing these casts too.
        super(bindingComponent, root, 0
                , (ClearEditTextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (View) bindings[4]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with bit 1, which keeps hasPendingBindings true until
                // executeBindings runs.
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
}
