/*
 * Binds a FrameLayout-rooted layout with four id-mapped text views. A static id-to-slot table
 * drives one mapBindings pass into a five-slot array. The private constructor then passes four
 * slots to BaseFrameTextBinding and keeps slot 0 itself as rootFrame. There are no variables, so a
 * rebind only clears the dirty flag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class FrameTextBinding extends BaseFrameTextBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298318, 1);
        sViewsWithIds.put(2131296427, 2);
        sViewsWithIds.put(2131296524, 3);
        sViewsWithIds.put(2131296449, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public FrameTextBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Five slots: the four ids from sViewsWithIds plus the root at slot 0.
        this(bindings, root, mapBindings(bindings, root, 5, null, sViewsWithIds));
    }

    private FrameTextBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 0, (android.widget.TextView) bindingComponents[2], (android.widget.TextView) bindingComponents[4], (android.widget.TextView) bindingComponents[3], (android.widget.TextView) bindingComponents[1]);
        this.rootFrame = (android.widget.FrameLayout) bindingComponents[0];
        // The root frame's tag is cleared and this binding is then attached to root through
        // setRootTag, before any rebind is requested.
        this.rootFrame.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so executing only marks the binding clean. hasPendingBindings then returns
     * false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
