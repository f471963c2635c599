/*
 * Concrete binding for a layout with no variables. It maps four views by id plus the root, passes
 * them to DialogErrorCorrectionExampleBinding, and afterwards keeps only a one-bit dirty flag.
 * executeBindings has nothing to bind and just clears that flag, so hasPendingBindings becomes
 * false after the first pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class IconItemBinding extends DialogErrorCorrectionExampleBinding {

    /**
     * ID_MAP fills slots 1 to 4, and slot 0 is the root. That makes the 5 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    static {
        ID_MAP.put(R.id.topDecoration, 1);
        ID_MAP.put(R.id.iconCover, 2);
        ID_MAP.put(R.id.ivClose, 3);
        ID_MAP.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // state
    public long mDirtyFlags = -1L;

    public IconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ID_MAP));
    }

    private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 2, 1, 3, then 4, so the super constructor's argument order
        // is not the slot order; each cast fails if the layout's view type changes.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1],
            (AppCompatImageView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag now that it has been mapped.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the single bit 0x1 and requests a rebind; the rebind only clears that bit.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
            return variableSet;
    }
}
