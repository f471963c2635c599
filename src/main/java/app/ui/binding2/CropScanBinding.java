/*
 * Exposes the crop screen's views as final fields that callers read directly: five button
 * containers, the SmartCropImageView, the mode icon and its label, the save label, a Lottie
 * animation and an OcrScanAnimView. The views arrive through the constructor. Click handling goes
 * through the abstract setClick, and mClick is the public field for a listener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.view.OcrScanAnimView;
import com.elretra.cameratranslator.ui.view.SmartCropImageView;

/**
 * Abstract data-binding holder of fragment_inner_crop_one (the single-page crop). The views carry the
 * names RCInnerCropOneFragment reads them by; the constructor keeps the generated order.
 */
public abstract class CropScanBinding extends ViewDataBinding {

    public final ConstraintLayout btnCrop;
    public final ConstraintLayout btnFilter;
    public final ConstraintLayout btnRotateLeft;
    public final ConstraintLayout btnRotateRight;
    public final ConstraintLayout btnSave;
    public final SmartCropImageView cropView;
    public final AppCompatImageView ivCropMode;
    public final LottieAnimationView lavCropOne;
    public final OcrScanAnimView scan;
    public final TextView tvCropMode;
    public final TextView tvSave;

    /**
     * Public and non-final; it is null, as Java defaults object fields, until something assigns
     * it.
     */
    public View.OnClickListener mClick;

    /**
     * Argument order must match what subclasses pass; btnCrop through btnSave, cropView,
     * ivCropMode, lavCropOne, scan, tvCropMode and tvSave are stored under the same names.
     */
    public CropScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout btnCrop,
                              ConstraintLayout btnFilter,
                              ConstraintLayout btnRotateLeft,
                              ConstraintLayout btnRotateRight,
                              ConstraintLayout btnSave, SmartCropImageView cropView,
                              AppCompatImageView ivCropMode, AppCompatImageView mLineBottom, AppCompatImageView translateScan,
                              AppCompatImageView mLine4,
                              LottieAnimationView lavCropOne, OcrScanAnimView scan, TextView tvCropMode, TextView tvSave, LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCrop = btnCrop;
        this.btnFilter = btnFilter;
        this.btnRotateLeft = btnRotateLeft;
        this.btnRotateRight = btnRotateRight;
        this.btnSave = btnSave;
        this.cropView = cropView;
        this.ivCropMode = ivCropMode;
        this.lavCropOne = lavCropOne;
        this.scan = scan;
        this.tvCropMode = tvCropMode;
        this.tvSave = tvSave;
    }

    /**
     * Abstract hook through which callers hand over a click listener; the concrete subclass
     * decides which views receive it.
     */
    public abstract void setClick(View.OnClickListener click);

}
