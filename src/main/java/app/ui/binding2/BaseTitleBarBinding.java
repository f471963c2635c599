/*
 * Abstract binding holder for a title bar made of a back icon, a more icon and a title text. The
 * constructor forwards the binding component, root and field count to ViewDataBinding, then stores
 * those three views in public final fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The text-view arguments are positional: subtitleIcon comes before titleText, so their order
   * decides which view the titleText field receives.
   */
  public BaseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, AppCompatImageView moreIcon, AppCompatTextView subtitleIcon,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
  }
}
