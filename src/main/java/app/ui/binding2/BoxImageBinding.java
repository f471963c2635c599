/*
 * Binds a layout whose ConstraintLayout root holds one custom image view, with no variables or
 * expressions to evaluate. The static id table feeds mapBindings, and the private constructor
 * hands slot 1 to the superclass. The dirty flag only records that a pass is owed, and
 * executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elretra.cameratranslator.ui.view.BoxToChoseImageView;

import androidx.databinding.DataBindingComponent;

public class BoxImageBinding extends app.trans.ui.binding2.CameraImageBinding {
    /**
     * Pairs a view id with its slot in the bindings array, so mapBindings stores that view at
     * index 1.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297211, 1);
    }

    public BoxImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root and index 1 is the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BoxImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BoxToChoseImageView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root drops the layout tag that mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the first, empty binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
