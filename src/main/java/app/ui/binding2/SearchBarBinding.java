/*
 * Concrete binding for a search bar. Two image buttons and an EditText are found by id and passed
 * to InputBarBinding, while the root linear layout is kept here. It has no variables, so
 * invalidateAll marks a single bit and executeBindings only clears it under the lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBarBinding extends InputBarBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 all come from this table, so only the root at slot 0 has its tag cleared in
        // the constructor.
        sViewsWithIds.put(2131296427, 1);
        sViewsWithIds.put(2131296556, 2);
        sViewsWithIds.put(2131296747, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found in the layout, indexed as in sViewsWithIds
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two buttons and the EditText are passed in slot order 1, 2, 3; a view of another
        // type at those ids fails the cast.
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[1]
                , (AppCompatImageButton) bindings[2]
                , (EditText) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any id is accepted and the value is dropped.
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
