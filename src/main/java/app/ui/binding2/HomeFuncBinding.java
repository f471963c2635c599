/*
 * Base binding for a layout with an icon image and a title text, which a subclass passes in and
 * these fields keep for callers.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeFuncBinding extends ViewDataBinding {

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public HomeFuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
