/*
 * Binds a crop screen layout whose only variable is a click listener, which it forwards to four
 * handle views. setClick, or setVariable with id 1, stores the listener and raises bit 0x1, and
 * invalidateAll raises bit 0x2. executeBindings snapshots and clears the bits under the lock and,
 * if either bit was set, attaches the current listener to each handle. The public constructor
 * finds the views, and the private one passes them to the base class, clears the lookup tags and
 * schedules a first pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.ui.view.SmartCropImageView;

public class CropBinding3 extends CropBaseBinding {

    /**
     * Only slots 5 to 13 are found by view id. Slots 1 to 4, the handles, are not in this table
     * and are located by their layout tags, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296680, 5);
        sViewsWithIds.put(2131297465, 6);
        sViewsWithIds.put(2131297020, 7);
        sViewsWithIds.put(2131298451, 8);
        sViewsWithIds.put(2131297064, 9);
        sViewsWithIds.put(2131296630, 10);
        sViewsWithIds.put(2131297040, 11);
        sViewsWithIds.put(2131298461, 12);
        sViewsWithIds.put(2131297065, 13);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CropBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14-element array covers slot 0 through slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private CropBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[10], (SmartCropImageView) bindings[5],
                (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[13],
                (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[12],
                (View) bindings[1], (View) bindings[3], (View) bindings[2], (View) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Resets the tags that mapBindings matched on for the four handles, which are the only
        // non-root views found by tag here.
        this.handleTop.setTag(null);
        this.handleLeft.setTag(null);
        this.handleBottom.setTag(null);
        this.handleRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It is separate from the click bit 0x1 so either
                // can be tested alone, and both fall inside the 0x3 mask that executeBindings
                // checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // The cast throws ClassCastException if id 1 arrives with anything other than a
            // View.OnClickListener; null passes the cast.
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // The listener is stored before the bit is raised, so the next executeBindings reads this
        // listener.
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setClick that arrives afterwards
            // raises a fresh bit and a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = clickListener;

        // Example: after setClick alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so all four
        // handles get the listener. With flags 0 nothing is reassigned.
        if ((dirtyFlags & 0x3L) != 0) {
            this.handleTop.setOnClickListener(click);
            this.handleLeft.setOnClickListener(click);
            this.handleBottom.setOnClickListener(click);
            this.handleRight.setOnClickListener(click);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
