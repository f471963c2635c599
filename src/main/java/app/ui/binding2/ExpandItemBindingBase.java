/*
 * Abstract data-binding holder for an expandable row that keeps an arrow icon, a content layout,
 * three text views and a divider in public final fields named like its parameters. It adds no
 * variables or setters, so any binding logic lives in subclasses.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandItemBindingBase extends ViewDataBinding {
  public ExpandItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowIcon, RelativeLayout contentLayout, TextView titleText,
      TextView subtitleText, TextView detailText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.contentLayout = contentLayout;
    // titleText, subtitleText and detailText share one type, so the compiler does not check their
    // argument order.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.divider = divider;
  }

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View divider;
}
