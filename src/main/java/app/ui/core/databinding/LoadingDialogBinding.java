package app.ui.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of better_dialog_loading: the lottie view of the base screens' loading dialog.
 */
public abstract class LoadingDialogBinding extends ViewDataBinding {
    public final LottieAnimationView lvLoading;

    public LoadingDialogBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView lvLoading) {
        super(bindingComponent, root, localFieldCount);
        this.lvLoading = lvLoading;
    }
}
