/*
 * Binds a LinearLayout-rooted layout that holds an edit text and a text view. mapBindings fills a
 * three-slot array from the id table. The constructor passes the edit text and the text view to
 * BaseInputBinding, keeps slot 0 as rootLayout, and then requests a first rebind. With no
 * variables, a rebind just clears mDirtyFlags.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class InputFieldBinding2 extends BaseInputBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298318, 1);
        sViewsWithIds.put(2131296765, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public InputFieldBinding2(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 3, null, sViewsWithIds));
    }

    private InputFieldBinding2(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The base parameter order puts the edit text (slot 2) before the text view (slot 1), the
        // reverse of their slot numbers.
        super(bindings, root, 0, (androidx.appcompat.widget.AppCompatEditText) bindingComponents[2], (android.widget.TextView) bindingComponents[1]);
        this.rootLayout = (android.widget.LinearLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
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

    /**
     * Returns true for any id without storing the value, so a caller cannot tell a known variable
     * from an unknown one.
     */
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
