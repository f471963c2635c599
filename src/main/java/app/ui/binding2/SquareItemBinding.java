/*
 * Binds a layout whose SquareLayout root in slot 0 and two views found by id, an image in slot 1
 * and a TextView in slot 2, go to SquareImageBinding from a three-slot mapBindings array. No view
 * takes a value, so mDirtyFlags only records a pending rebind, set to 0x1 by invalidateAll and
 * cleared by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.frame.views.SquareLayout;

public class SquareItemBinding extends SquareImageBinding {

    /**
     * View id to slot; slot 0, the root, has no entry.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131297211, 1);
        VIEW_IDS.put(2131298399, 2);
    }

    public SquareItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private SquareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(AppCompatImageView) bindings[1]
                ,(SquareLayout) bindings[0]
                ,(TextView) bindings[2]);

        // Clears the root's tag once mapBindings has read it; setRootTag then links the root to
        // this binding.
        this.squareLayout.setTag(null);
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
        // Schedules a later executeBindings, which only clears the flag.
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
