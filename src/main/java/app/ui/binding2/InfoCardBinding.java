/*
 * Abstract data-binding holder for an info card that exposes two text views: headTitleText is
 * stored as titleText and plainValueText as valueText. Both are TextView, so swapped arguments
 * compile but swap the fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {
  public InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headTitleText, AppCompatImageView image, TextView plainValueText,
      AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = headTitleText;
    this.valueText = plainValueText;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;
}
