/*
 * Binds two image views from a layout given as an array of root views. mapBindings scans every
 * root with no id map and fills two slots, and root[0] becomes the binding's root. mDirtyFlags
 * only marks a pending rebind, set to 0x1 by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewScanBinding extends IconPairBinding {

    public ViewScanBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewScanBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root must hold at least one view, or root[0] throws ArrayIndexOutOfBoundsException.
        super(bindingComponent, root[0], 0
                ,(AppCompatImageView) bindings[0]
                ,(AppCompatImageView) bindings[1]);

        this.ivDown.setTag(null);
        this.ivUp.setTag(null);
        // Passes the whole array, so every root view is linked to this binding, not only root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    // non-zero while a rebind is pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
