/*
 * Abstract binding holder that keeps the views of a detail layout in public final fields: a root
 * RelativeLayout, title, new and old text, a mark label, and two price rows, each with a value
 * text and a unit text. The constructor forwards the binding component, root and local field count
 * to ViewDataBinding, then assigns each field exactly once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ivMark;

  @NonNull
  public final LinearLayout llPriceOfMonth;

  @NonNull
  public final LinearLayout llPriceOfMonthU;

  @NonNull
  public final RelativeLayout packageRoot;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvOld;

  @NonNull
  public final AppCompatTextView tvPriceOfMonth;

  @NonNull
  public final AppCompatTextView tvPriceOfMonthU;

  @NonNull
  public final AppCompatTextView tvPriceOfMonthUUnit;

  @NonNull
  public final AppCompatTextView tvPriceOfMonthUnit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The super call must come first, as Java requires. Many arguments share the AppCompatTextView
   * type, so a caller that swaps two of them still compiles but binds the wrong view, for example
   * tvPriceOfMonth with tvPriceOfMonthUnit.
   */
  public BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ivMark, LinearLayout headerLayout, LinearLayout llPriceOfMonth,
      LinearLayout llPriceOfMonthU, RelativeLayout packageRoot, AppCompatTextView tvNew,
      AppCompatTextView tvOld, AppCompatTextView tvPriceOfMonth, AppCompatTextView tvPriceOfMonthU,
      AppCompatTextView tvPriceOfMonthUUnit, AppCompatTextView tvPriceOfMonthUnit, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMark = ivMark;
    this.llPriceOfMonth = llPriceOfMonth;
    this.llPriceOfMonthU = llPriceOfMonthU;
    this.packageRoot = packageRoot;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.tvPriceOfMonth = tvPriceOfMonth;
    this.tvPriceOfMonthU = tvPriceOfMonthU;
    this.tvPriceOfMonthUUnit = tvPriceOfMonthUUnit;
    this.tvPriceOfMonthUnit = tvPriceOfMonthUnit;
    this.tvTitle = tvTitle;
  }
}
