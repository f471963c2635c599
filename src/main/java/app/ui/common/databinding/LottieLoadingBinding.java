/*
 * Binds the loading dialog's layout, which has no variables. The public constructor has the
 * data-binding runtime map the root into slot 0 and the lottie view into slot 1. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 * executeBindings has nothing to bind, so it only clears the flags.
 */
package app.ui.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.core.databinding.LoadingDialogBinding;

public class LottieLoadingBinding extends LoadingDialogBinding {

    /**
     * The lottie view at slot 1. Slot 0 is the root layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The index 1 given here is the slot the private constructor casts to the lottie view and
        // hands to LoadingDialogBinding.
        sViewsWithIds.put(com.elretra.frame.R.id.lvLoading, 1);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports pending work even before
     * invalidateAll narrows it to one bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public LottieLoadingBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // The array size 2 covers slot 0 (the root layout) and slot 1 (the lottie view).
        this(bindings, root, mapBindings(bindings, root, 2, null, sViewsWithIds));
    }

    private LottieLoadingBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 0, (com.airbnb.lottie.LottieAnimationView) bindingComponents[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, whose executeBindings clears it again.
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
