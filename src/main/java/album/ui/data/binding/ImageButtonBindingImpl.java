/*
 * Binds the preview strip's picked-picture layout: mapBindings fills a three-slot array from the
 * inflated root, with the root ConstraintLayout in slot 0 and the views sViewsWithIds maps in
 * slots 1 and 2. The private constructor passes those to ImageButtonBinding. No variables are
 * bound, so the dirty flags only track whether a rebind is pending.
 */
package album.ui.data.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elretra.album.R;

/** Binding for album_vm_check (a picked picture in the preview's strip); it declares no variables. */
public class ImageButtonBindingImpl extends ImageButtonBinding {
    /**
     * Slot numbers for the two child views; slot 0 is the root, hence the count of 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.btn_check, 2);
    }

    public ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the order slot 2, slot 1, slot 0, following the superclass constructor
        // rather than the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.layout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as handled, though none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 1 and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
