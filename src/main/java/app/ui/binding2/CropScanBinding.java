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
 * Abstract data-binding holder for this layout. A concrete subclass implements setClick and binds
 * the views kept here.
 */
public abstract class CropScanBinding extends ViewDataBinding {

    public final ConstraintLayout containerBottom;
    public final ConstraintLayout containerCenter;
    public final ConstraintLayout containerLeft;
    public final ConstraintLayout containerRight;
    public final ConstraintLayout containerTop;
    public final SmartCropImageView cropImage;
    public final AppCompatImageView actionIcon;
    public final LottieAnimationView scanAnimation;
    public final OcrScanAnimView scanView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The constructor never sets this, so it stays null until something assigns it.
     */
    public View.OnClickListener mClick;

    public CropScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout containerBottom,
                              ConstraintLayout containerCenter,
                              ConstraintLayout containerLeft,
                              ConstraintLayout containerRight,
                              ConstraintLayout containerTop, SmartCropImageView cropImage,
                              AppCompatImageView mLine2, AppCompatImageView mLineBottom, AppCompatImageView translateScan,
                              AppCompatImageView mLine4,
                              LottieAnimationView scanAnimation, OcrScanAnimView scanView, TextView titleText, TextView subtitleText, LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerBottom = containerBottom;
        this.containerCenter = containerCenter;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.containerTop = containerTop;
        this.cropImage = cropImage;
        // actionIcon takes the translateScan argument, not one with a matching name. Several image
        // parameters share a type, so a reordered call still compiles; keep this pairing when the
        // signature changes.
        this.actionIcon = translateScan;
        this.scanAnimation = scanAnimation;
        this.scanView = scanView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClick(View.OnClickListener click);

}
