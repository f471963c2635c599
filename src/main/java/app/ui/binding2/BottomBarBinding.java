/*
 * Binds a bottom bar layout that has no data variables. It collects ten child views plus the root
 * into fixed slots, passes the children to the base binding, and then only tracks whether a rebind
 * is pending. The public constructor finds the views and the private one hands them on. The dirty
 * flag that invalidateAll raises is cleared by executeBindings without touching any view.
 */
package app.ui.binding2;


import app.core.ui.binding2.BottomBarBaseBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

public class BottomBarBinding extends BottomBarBaseBinding {

    /**
     * Maps layout view ids to binding slots 1 to 10. Slot 0 is the root and has no entry, and each
     * slot index is the array position the private constructor reads back.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(2131297010, 2);
        sViewsWithIds.put(2131298285, 3);
        sViewsWithIds.put(2131298360, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(2131296424, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(2131296430, 8);
        sViewsWithIds.put(2131298583, 9);
        sViewsWithIds.put(2131298393, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomBarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array with one entry per slot, so the length must exceed
        // the largest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private BottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[7], (AppCompatImageButton) bindings[6], (LinearLayout) bindings[8],
                (FrameLayout) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[10],
                (LinearLayout) bindings[9]);
        // Slot 0 holds the root layout. Its tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One pending bit is enough because there are no variables. Any nonzero value
                // keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
