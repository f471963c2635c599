/*
 * Binds a layout whose RelativeLayout root holds a ConstraintLayout and an ImageView. The id table
 * places these in slots 1 and 2, and the constructor passes them to the superclass in that order.
 * There are no variables or expressions, so the flag only tracks whether a pass is owed, and
 * executeBindings only resets it.
 */
package app.ui.binding2;


import app.ui.main.binding2.MarketingCampaignDialogBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class ConstraintRootBinding extends MarketingCampaignDialogBinding {
    /**
     * The slot map for mapBindings, with two view ids at slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296618, 1);
        sViewsWithIds.put(2131297144, 2);
    }

    public ConstraintRootBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ConstraintRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root drops its layout tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces -1 with 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from the time of invalidateAll until executeBindings resets the flag.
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
        // Returns true for every id and stores nothing.
        return true;
    }
}
