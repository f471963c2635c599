/*
 * Concrete binding for a layout rooted at a RelativeLayout, with one AppCompatImageView and one
 * AppCompatTextView, both found by id and handed to IconLabelBinding2. No variables are declared,
 * so setVariable accepts any id without storing it and executeBindings only clears the dirty
 * flags.
 */
package app.ui.binding.binding2;


import app.ui.binding2.IconLabelBinding2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class TextIconItemBinding extends IconLabelBinding2 {

    /**
     * Ids map to slots 1 and 2. Slot 0 is the root, so mapBindings is asked for three slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297210, 1);
        sViewsWithIds.put(2131298155, 2);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public TextIconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TextIconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold the image view and slot 2 the text view, or the casts fail at runtime.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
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

    /**
     * Returns true from the moment invalidateAll sets its flag until the next executeBindings
     * clears it.
     */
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
