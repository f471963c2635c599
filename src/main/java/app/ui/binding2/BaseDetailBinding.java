package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Detail layout exposing eight text views and three containers as final fields.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * Eight AppCompatTextView arguments share one type, so the compiler cannot catch a swap. Keep
   * the order matched to callers.
   */
  public BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, LinearLayout headerLayout, LinearLayout contentLayout,
      LinearLayout footerLayout, RelativeLayout detailLayout, AppCompatTextView nameText,
      AppCompatTextView valueText, AppCompatTextView labelText, AppCompatTextView priceText,
      AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.detailLayout = detailLayout;
    this.nameText = nameText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.noteText = noteText;
  }
}
