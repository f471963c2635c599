/*
 * Concrete binding for a ConstraintLayout root holding one ImageView and one TextView. The public
 * constructor has mapBindings look up the views once, the private constructor hands them to the
 * base class, and the dirty flag then tracks whether a rebind is pending. No variables or
 * observable fields are bound, so a rebind only clears the flag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public class ConstraintImageTextBinding extends ConstraintImageTextBindingBase {

    /**
     * Maps the two child view ids to slots 1 and 2 of the three-slot array that mapBindings
     * returns; slot 0 is left for the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131297210, 1);
        sViewsWithIds.put(2131298318, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public long mDirtyFlags = -1;
    public ConstraintImageTextBinding(DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // receives the views found once by mapBindings
    private ConstraintImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Slot 1 becomes the ImageView and slot 2 the TextView, matching the id table; swapping
        // them would throw ClassCastException at the cast.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag( null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
