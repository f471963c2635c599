/*
 * Declares the view fields of a card item binding: a selectable frame with its check and number
 * labels, an OCR button, an image, a loading animation, a content column and the card itself. A
 * concrete subclass passes the inflated views to the constructor, which forwards the data binding
 * arguments to ViewDataBinding and then stores each view.
 */
package app.translator.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatImageButton btnOcr;
    @NonNull
    public final LottieAnimationView lvLoading;
    @NonNull
    public final ShapeableImageView ivImage;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvCheck;
    @NonNull
    public final FrameLayout btnCheck;
    @NonNull
    public final CardView cardView;

    /**
     * Parameters come in a different order from the field declarations and each goes to the field
     * of the same name, so a caller must follow this parameter order, not the field order.
     */
    public CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout btnCheck, AppCompatImageButton btnOcr, ShapeableImageView ivImage,
        LottieAnimationView lvLoading, TextView tvCheck, TextView tvNum,
        LinearLayout contentLayout, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.btnOcr = btnOcr;
        this.ivImage = ivImage;
        this.lvLoading = lvLoading;
        this.tvCheck = tvCheck;
        this.tvNum = tvNum;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
    }

}
