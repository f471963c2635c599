/*
 * Puts one click listener on four layout views of the inflated layout. The constructor maps the
 * root into an eight-slot array, passes slots 1 to 7 to SmartCropBinding and keeps slot 0 as
 * rootLayout, then calls invalidateAll so a first pass is scheduled. The listener is the only
 * variable, accepted through setClick or setVariable with id 1. Each setter marks bit 0x1 of
 * mDirtyFlags, and invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * lock, and when either bit is set it hands the current listener to all four layouts.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.SmartCropImageView;

public class CropLayoutBinding extends SmartCropBinding  {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Each entry sends one keyed view to a slot of the bindings array. Slots 5, 6 and 7 become
        // the image, icon and text passed to the superclass, and the views in slots 0 to 4 are the
        // ones whose tags the constructor clears.
        VIEWS_WITH_IDS.put(2131296681, 5);
        VIEWS_WITH_IDS.put(2131297186, 6);
        VIEWS_WITH_IDS.put(2131298248, 7);
    }

    public final LinearLayout rootLayout;


    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public CropLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the array size and must cover the highest slot used, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private CropLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slot 3 to match the superclass parameter order. A slot whose
        // view has another type fails the cast and throws ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[4], (LinearLayout) bindings[3], (SmartCropImageView) bindings[5],
                (AppCompatImageView) bindings[6], (TextView) bindings[7]);
        // The tags that located these views are cleared once mapping is done. setRootTag then
        // links the root view back to this binding.
        this.layoutStart.setTag(null);
        this.layoutMiddle.setTag(null);
        this.layoutEnd.setTag(null);
        this.layoutTop.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // invalidate all to update
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setClick that runs during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClick;
        // Example: invalidateAll leaves 0x2, and a later setClick makes it 0x3. Either value ANDed
        // with 0x3 is non-zero, so the listener is applied; after the pass the flags are 0 and
        // nothing runs again until a setter or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            layoutStart.setOnClickListener(clickListener);
            layoutMiddle.setOnClickListener(clickListener);
            layoutEnd.setOnClickListener(clickListener);
            layoutTop.setOnClickListener(clickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops a pending 0x1. That has no effect on the
            // outcome, because 0x2 triggers the same block.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id returns false, telling the caller the variable was
        // not taken.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else return false;
        return variableSet;
    }

    @Override
    public void setClick(android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told first, and requestRebind then schedules
        // executeBindings, which applies the new listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields, so no field change ever causes a rebind.
        return false;
    }

}
