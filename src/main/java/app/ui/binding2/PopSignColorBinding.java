/*
 * Applies one click listener to three views. mapBindings gets no id map, so its four slots, root
 * in slot 0 and views in 1 to 3, are filled without id lookups. setClick records the listener and
 * sets bit 0, and invalidateAll sets bit 1. executeBindings clears the flags under the lock and
 * re-applies the listener to all three views when either bit is set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one clickListener listener (variable id 1) to three views.
 */
public class PopSignColorBinding extends ImageButtonsBinding {

    public final FrameLayout rootLayout;

    public PopSignColorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PopSignColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed second and slot 2 third.
        super(bindingComponent, root, 0
                ,(AppCompatImageView) bindings[1]
                ,(AppCompatImageView) bindings[3]
                ,(AppCompatImageView) bindings[2]);

        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags become 0x2 here, so the first pass sets the listener, which is null until setClick
        // runs.
        invalidateAll();
    }

    @Override
    public void setClick(View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted and others return false; a value of another type fails
        // the cast.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset while holding the lock, so a setClick during the pass sets bit 0 again for the
            // next rebind.
            mDirtyFlags = 0;
        }
        View.OnClickListener Click = clickListener;


        // For example, flags of 0x1 after setClick give 0x1 & 0x3 = 0x1, so the listener is
        // re-applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(Click);
            this.secondButton.setOnClickListener(Click);
            this.thirdButton.setOnClickListener(Click);
        }
    }
    // bit 0: clickListener listener changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
