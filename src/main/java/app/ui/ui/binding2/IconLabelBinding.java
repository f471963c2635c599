/*
 * Holds one AppCompatImageView and one AppCompatTextView of a data-binding layout, assigned once
 * from img and tv when a subclass is constructed.
 */
package app.ui.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  public IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = img;
    this.textView = tv;
  }
}
