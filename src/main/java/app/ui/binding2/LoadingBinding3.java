/*
 * Binds a FrameLayout-rooted loading layout with a progress bar, a linear layout and a text view.
 * A four-slot array from mapBindings feeds BaseLoadingBinding, and slot 0 is kept as rootFrame.
 * The binding holds no variables or observed fields. Its only state is mDirtyFlags, which is set
 * to 1 at construction and cleared by executeBindings under the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class LoadingBinding3 extends BaseLoadingBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297692, 1);
        sViewsWithIds.put(2131297691, 2);
        sViewsWithIds.put(2131297696, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public LoadingBinding3(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Four slots: three id-mapped views plus the root.
        this(bindings, root, mapBindings(bindings, root, 4, null, sViewsWithIds));
    }

    private LoadingBinding3(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Slot 2 (the ProgressBar) comes first in the base call, then slot 1 and slot 3, so the
        // slot numbers from sViewsWithIds do not follow the base parameter order.
        super(bindings, root, 0, (android.widget.ProgressBar) bindingComponents[2], (android.widget.LinearLayout) bindingComponents[1], (android.widget.TextView) bindingComponents[3]);
        this.rootFrame = (android.widget.FrameLayout) bindingComponents[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind it requests sees a fully built binding.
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
