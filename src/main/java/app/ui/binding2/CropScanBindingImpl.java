/*
 * Gives one click listener to the crop, filter, two rotate and save buttons and exposes the crop
 * view, mode icon, animation, scan view and two texts to callers. The listener reaches the buttons
 * only through executeBindings, which runs when the flags set by setClick or invalidateAll are
 * pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.OcrScanAnimView;
import com.elretra.cameratranslator.ui.view.SmartCropImageView;

/**
 * fragment_inner_crop_one: the five buttons (tagged binding_1 to binding_5) take the click variable;
 * the other views are found by id.
 */
public class CropScanBindingImpl extends CropScanBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 11 are found by id; slots 1 to 5 come from the binding tags, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.cropView, 6);
        sViewsWithIds.put(R.id.ivCropMode, 7);
        sViewsWithIds.put(R.id.lavCropOne, 8);
        sViewsWithIds.put(R.id.scan, 9);
        sViewsWithIds.put(R.id.tvCropMode, 10);
        sViewsWithIds.put(R.id.tvSave, 11);
    }
    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public CropScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots in all, matching the indexes read in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CropScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four of the base class's view fields get null, so they stay null on this layout and must
        // not be used here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (SmartCropImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , null, null, null
            , (LottieAnimationView) bindings[8]
            , (OcrScanAnimView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , null);
        this.btnCrop.setTag(null);
        this.btnFilter.setTag(null);
        this.btnRotateLeft.setTag(null);
        this.btnRotateRight.setTag(null);
        this.btnSave.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 so that only the full-rebind bit is pending.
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
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; any other id returns false so the caller knows it was
        // not set.
        if (variableId == 1) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;
        // Example: setClick(null) after construction leaves flags at 0x3, so the five buttons get
        // null and lose any listener set on them before.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCrop.setOnClickListener(click);
            this.btnFilter.setOnClickListener(click);
            this.btnRotateLeft.setOnClickListener(click);
            this.btnRotateRight.setOnClickListener(click);
            this.btnSave.setOnClickListener(click);
        }
    }
}
