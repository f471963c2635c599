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

/**
 * Holds card views, including a Lottie animation view and a shapeable image. It declares no
 * bindable variables.
 */
public abstract class CardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CardView cardView;

    /**
     * Each argument is stored under the field of the same name. The parameter order matters only
     * to the subclass that calls this constructor.
     */
    public CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, AppCompatImageButton closeButton, ShapeableImageView imageView,
        LottieAnimationView animationView, TextView titleText, TextView subtitleText,
        LinearLayout contentLayout, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
    }

}
