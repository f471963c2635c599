package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for a loading dialog: image views, a progress circle and text views.
 */
public abstract class BaseLoadingDialogBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final AppCompatImageView imageView2;

  /**
   * A plain ImageView, unlike the three AppCompatImageView fields around it.
   */
  public final ImageView imageView3;

  public final AppCompatImageView imageView4;

  public final ProgressBar progressCircle;

  public final AppCompatTextView textView;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  /**
   * A plain TextView, unlike the AppCompatTextView fields around it.
   */
  public final TextView textView5;

  public final AppCompatTextView textView6;

  /**
   * lottieAnimation is accepted but gets no field. Most arguments share a type with a neighbour,
   * so the order must match this list.
   */
  public BaseLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatImageView imageView2, ImageView imageView3,
      AppCompatImageView imageView4, LottieAnimationView lottieAnimation,
      ProgressBar progressCircle, AppCompatTextView textView, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4, TextView textView5,
      AppCompatTextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.progressCircle = progressCircle;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }
}
