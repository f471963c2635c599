/*
 * Binds a dialog layout with a FrameLayout root and eight named child views. mapBindings places
 * the children in slots 1 to 8 through sViewsWithIds, and the private constructor hands them to
 * the base class in the order its parameters expect. The layout has no binding variables or
 * observed fields. The dirty-flag cycle therefore only records a pending first pass: invalidateAll
 * sets 0x1, and executeBindings clears it without touching any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class DialogBinding extends DialogInputAreaBinding {

    /**
     * One id comes from the R class and the rest are raw numbers. All eight must be distinct,
     * since a repeated key in SparseIntArray would overwrite an earlier slot.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298245, 1);
        sViewsWithIds.put(2131296749, 2);
        sViewsWithIds.put(2131296540, 3);
        sViewsWithIds.put(2131298431, 4);
        sViewsWithIds.put(2131297291, 5);
        sViewsWithIds.put(2131298562, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(2131298397, 8);
    }

    // views
    public final FrameLayout rootLayout;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots out of order. For example, slot 3 goes first as the LinearLayout
        // and slot 2 second as the edit field, so changing a slot number here also requires
        // changing sViewsWithIds.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3], (com.elretra.frame.views.ClearEditTextView) bindings[2]
                , (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4], (android.view.View) bindings[6]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind this requests only clears the 0x1 bit again, since executeBindings has
        // nothing to apply.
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
        boolean variableSet = true;
        return variableSet;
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

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
