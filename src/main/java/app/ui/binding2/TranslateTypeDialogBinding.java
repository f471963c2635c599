/*
 * A view binding, not a data binding, for a dialog with a ConstraintLayout root, two images and a
 * WheelView. It only holds references to views that the caller supplies, and getRoot returns the
 * root. There are no dirty flags and no rebind cycle.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zyyoona7.wheel.WheelView;

public final class TranslateTypeDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final WheelView wheelView;

  public TranslateTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
