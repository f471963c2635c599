/*
 * Wraps a LinearLayout with an image, an inner LinearLayout and a text view, and passes them to
 * the base class without binding any data. The constructor's invalidateAll sets the dirty flag,
 * and the first executeBindings clears it. After that, hasPendingBindings stays false until
 * invalidateAll runs again.
 */
package app.ui.main.binding2;


import app.ui.ui.binding2.ImageHeaderBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding extends ImageHeaderBinding {

    public final LinearLayout mRoot;
    public long mDirtyFlags = -1L;
    /**
     * Three view ids map to slots 1, 2 and 3. Slot 0 holds the root, which is why mapBindings gets
     * four slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297395, 1);
        sViewsWithIds.put(2131298472, 2);
        sViewsWithIds.put(2131297071, 3);
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in base-constructor order, so slot 3 goes first as the image and slot 1
        // follows as the layout; a type mismatch at any slot throws here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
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
        // Every id is reported as set, although nothing is stored.
        return true;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change can schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag; no view is written.
            this.mDirtyFlags = 0L;
        }

    }
}
