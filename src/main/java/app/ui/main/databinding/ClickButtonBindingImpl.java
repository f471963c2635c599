/*
 * Binding that shares one click listener across three views of a form layout. setVariable or
 * setClick stores the listener in mClickListener, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings later installs that same listener on submitButton, closeButton and formLayout
 * when bit 0x1 or 0x2 is set. The constructor's invalidateAll makes sure one such pass follows
 * inflation.
 */
package app.ui.main.databinding;


import app.ui.binding2.ButtonFormBindingBase;
import android.view.View;

public class ClickButtonBindingImpl extends ButtonFormBindingBase {

    /**
     * Ids for slots 4 to 6 of the seven-slot array; slots 1 to 3 hold the views passed first to
     * the superclass, and slot 0 is the root LinearLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.auto_scanner_view_, 4);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.close_, 5);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.wip, 6);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mboundView0;

    public ClickButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ClickButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.submitButton.setTag(null);
        this.closeButton.setTag(null);
        this.formLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag. The 0x3 mask in executeBindings catches it,
                // so the first pass applies mClickListener even if setClick was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and returns true; other ids return false, and a value
        // that is not an OnClickListener fails the cast.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(android.view.View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setClick that arrives during this
        // pass sets a fresh bit and forces another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after setClick the flags are 0x1, and 0x1 & 0x3 is non-zero, so all three views
        // get the listener, which is passed on as null if none was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            this.closeButton.setOnClickListener(clickListener);
            this.formLayout.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
