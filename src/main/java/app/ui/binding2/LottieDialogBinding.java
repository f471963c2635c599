package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the animation dialog. Only btnCancel is stored; animationView is passed in but not
 * kept.
 */
public abstract class LottieDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;

    public LottieDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = titleText;
    }
}
