/*
 * Binds a row with an icon and cancel and confirm texts, and attaches one click listener to all
 * three. setClick, called directly or through setVariable with id 1, stores the listener, sets
 * dirty bit 1 and requests a rebind. executeBindings then takes and clears the dirty bits under
 * the object lock and attaches the listener. invalidateAll sets bit 2, so the first pass attaches
 * whatever listener is present, even null.
 */
package app.ui.main.binding2;


import app.ui.binding2.ActionSheetBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickRowBinding extends ActionSheetBinding {

    public final LinearLayout mRoot;
    /**
     * Starts with every bit set, so the binding reports pending work until the first bind pass
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public ClickRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views into an array indexed by binding slot; slot 0 is the root
        // layout and slots 1 to 3 go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ClickRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Once the views are captured, the tags used to find them are no longer needed, so they
        // are cleared.
        this.iconImage.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        if (1 == variableId) {
            this.setClick((View.OnClickListener) variable);
        } else {
            // Unknown ids return false so the caller can tell that this binding has no such
            // variable.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            // Bit 1 is OR-ed in so that a pending full rebind (bit 2) is kept.
            this.mDirtyFlags |= 1L;
        }


        // Observers are told that variable 1 changed before the rebind is scheduled.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener click = this.clickListener;
        // Mask 3 covers bit 1 from setClick and bit 2 from invalidateAll. For example, after
        // construction and one setClick the flags are 3, and a single pass sets the listener on
        // all three views.
        if ((dirtyFlags & 3L) != 0) {
            this.iconImage.setOnClickListener(click);
            this.cancelText.setOnClickListener(click);
            this.confirmText.setOnClickListener(click);
        }

    }
}
