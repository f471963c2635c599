/*
 * Wraps a ConstraintLayout page with a shapeable image, a second image, a LinearLayoutCompat and a
 * title text, and hands those views to the base class; no data is bound. The constructor maps the
 * views by id, clears the root's tag, sets the root tag and calls invalidateAll. executeBindings
 * only resets the dirty flag.
 */
package app.ui.main.binding2;


import app.ui.ui.binding2.AvatarBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elretra.cameratranslator.R;

public class OcrVmPageBinding extends AvatarBinding {

    public final ConstraintLayout mRoot;
    public long mDirtyFlags = -1L;
    /**
     * Four ids map to slots 1 to 4, one of them given through the R class. Slot 0 is the root, so
     * five slots are requested.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297393, 1);
        sViewsWithIds.put(2131297211, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(2131297266, 4);
    }

    public OcrVmPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private OcrVmPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first as the ShapeableImageView and slot 4 as the AppCompatImageView;
        // changing which slot an id maps to would make these casts throw.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (AppCompatImageView) bindings[4], (LinearLayoutCompat) bindings[1], (TextView) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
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
        // Every id is accepted and ignored.
        return true;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag, so hasPendingBindings turns false.
            this.mDirtyFlags = 0L;
        }

    }
}
