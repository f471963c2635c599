/*
 * Wraps a LinearLayoutCompat row that holds an image and a text view, and hands both to the base
 * class; no variables are bound. The constructor calls invalidateAll, which sets one dirty bit and
 * requests a rebind. executeBindings clears that bit without updating any view.
 */
package app.ui.main.binding2;


import app.ui.ui.binding2.IconLabelBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextRowBinding extends IconLabelBinding {

    public final LinearLayoutCompat mRoot;
    public long mDirtyFlags = -1L;
    /**
     * Two ids map to slots 1 and 2. Slot 0 is the root, so three slots are requested.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297174, 1);
        sViewsWithIds.put(2131298231, 2);
    }

    public ImageTextRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ImageTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an AppCompatImageView and slot 2 an AppCompatTextView, or the casts
        // throw.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mRoot = (LinearLayoutCompat) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted without storing the value.
        return true;
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields, so no field change schedules a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole bind pass here.
            this.mDirtyFlags = 0L;
        }

    }
}
