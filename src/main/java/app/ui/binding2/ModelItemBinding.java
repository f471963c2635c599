package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row with an icon, a title, a subtitle and a divider. It has no setter of its
 * own.
 */
public abstract class ModelItemBinding extends ViewDataBinding {

  public final View divider;

  public final AppCompatImageView icon;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;

  public ModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             View divider, AppCompatImageView icon,
                             AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
