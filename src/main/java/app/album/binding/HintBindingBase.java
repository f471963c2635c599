package app.album.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The album's guide dialog (dialog_guide_image): the looping guide animation and the button that
 * closes it.
 */
public abstract class HintBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;
  @NonNull
  public final LottieAnimationView lavAlbum;

  public HintBindingBase(Object bindingComponent, View root, int localFieldCount,
      TextView closeButton, LottieAnimationView lavAlbum) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.lavAlbum = lavAlbum;
  }
}
