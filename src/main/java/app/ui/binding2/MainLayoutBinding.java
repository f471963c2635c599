/*
 * Builds the binding for a layout of 27 tagged views and wires one click listener to nine of them.
 * mapBindings runs with no id table, so each view must carry a binding tag that puts it at the
 * slot the constructor casts. Slot 0 is the FrameLayout root, and slots 1 to 26 feed
 * CropMoreBinding's constructor in order. Two dirty bits drive rebinding: setClick sets 0x1 when
 * it stores a listener, invalidateAll sets 0x2, and executeBindings reapplies the stored listener
 * when either bit is set.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * fragment_crop_more's binding (mapper case 87), which stood nowhere: written in the style of the
 * other Impl classes over its abstract half CropMoreBinding. Every view is found by its
 * binding_N tag, slot N, in the order of CropMoreBinding's constructor.
 */
public class MainLayoutBinding extends CropMoreBinding {

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root plus the 26 views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, null));
    }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (com.elretra.cameratranslator.ui.view.ChildViewPager) bindings[26]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on every mapped view except the root, whose tag was cleared just
        // above. Each of the 27 slots must hold a view, since every entry is cast to View and has
        // setTag called on it.
        for (Object view : bindings) {
            if (view != mboundView0) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** The listener goes to the back button, the six tool buttons, save and the language box. */
    @Override
    public void setClick(@Nullable View.OnClickListener clickListener) {
        // Stores the listener in the parent's field and sets bit 0x1. The views are updated only
        // on the next executeBindings pass, not here.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock. A setClick that lands during this pass
            // therefore sets 0x1 again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = clickListener;
        // The mask 0x3 covers both setClick (0x1) and invalidateAll (0x2). For example, right
        // after construction the flags are 0x2, so the listener field, null until setClick runs,
        // is applied to all nine views.
        if ((dirtyFlags & 0x3L) != 0) {
            imageView1.setOnClickListener(listener);
            constraintLayout1.setOnClickListener(listener);
            constraintLayout2.setOnClickListener(listener);
            constraintLayout3.setOnClickListener(listener);
            constraintLayout4.setOnClickListener(listener);
            constraintLayout5.setOnClickListener(listener);
            constraintLayout6.setOnClickListener(listener);
            constraintLayout7.setOnClickListener(listener);
            linearLayout2.setOnClickListener(listener);
        }
    }
}
