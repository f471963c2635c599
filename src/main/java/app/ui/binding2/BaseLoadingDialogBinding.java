/*
 * Base data binding for a layout with a progress bar, before and after images, an arrow, a back
 * image and text views for title, file name, percent, processing, success message and cancel. A
 * generated subclass passes every view through the constructor, and the final fields never change
 * afterwards.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseLoadingDialogBinding extends ViewDataBinding {
  public final AppCompatImageView ivAfter;

  public final AppCompatImageView ivArrow;

  public final ImageView ivBack;

  public final AppCompatImageView ivBefore;

  public final ProgressBar progressBar;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvFileName;

  public final AppCompatTextView tvPercent;

  public final AppCompatTextView tvProcessing;

  public final TextView tvSuccessToasts;

  public final AppCompatTextView tvTitle;

  /**
   * Twelve views arrive by position. lottieAnimation is accepted but stored in no field, so the
   * animation view cannot be reached through this binding.
   */
  public BaseLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAfter, AppCompatImageView ivArrow, ImageView ivBack,
      AppCompatImageView ivBefore, LottieAnimationView lottieAnimation,
      ProgressBar progressBar, AppCompatTextView tvCancel, AppCompatTextView tvFileName,
      AppCompatTextView tvPercent, AppCompatTextView tvProcessing, TextView tvSuccessToasts,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAfter = ivAfter;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivBefore = ivBefore;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvFileName = tvFileName;
    this.tvPercent = tvPercent;
    this.tvProcessing = tvProcessing;
    this.tvSuccessToasts = tvSuccessToasts;
    this.tvTitle = tvTitle;
  }
}
