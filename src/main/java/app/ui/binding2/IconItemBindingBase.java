/*
 * Abstract data-binding base that holds two image views, a main icon and a badge image, passed to
 * the constructor in the order icon, then badge.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconItemBindingBase extends ViewDataBinding {
  public final AppCompatImageView badgeImage;

  public final AppCompatImageView iconImage;

  public IconItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
  }
}
