/*
 * Keeps references to a close image and to the row passed as adViewContainer; the tvTitle view
 * given to the constructor is stored in no field.
 */
package app.ui.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final LinearLayout linearLayout;

  public ImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageClose, LinearLayout adViewContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageClose;
    this.linearLayout = adViewContainer;
  }
}
