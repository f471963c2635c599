/*
 * Concrete binding for a layout whose root is a constraint layout holding one text view found by
 * id. The constructor maps the views once, hands the text view to LayoutBindingBase and marks the
 * binding dirty. hasPendingBindings then reports true until executeBindings clears the flag. No
 * variables are stored, so executeBindings only resets the flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class ToolbarTextBinding extends LayoutBindingBase {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped array gets the view with this id; slot 0 is read as the root
        // constraint layout.
        sViewsWithIds.put(R.id.tv_toolbar_left, 1);
    }

    /**
     * Starts with every bit set, so a pending binding is reported even before invalidateAll
     * narrows it to 1.
     */
    public long mDirtyFlags = -1;

    public ToolbarTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once from the root
    private ToolbarTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag attaches this binding
        // to the root view.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value and stores nothing.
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
