package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the user card, held by FragmentHomeToolsBinding as userCard. All four views are
 * assigned once.
 */
public abstract class UserCardBinding extends ViewDataBinding {
  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, AppCompatImageView vip, AppCompatTextView tvName,
      AppCompatTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatar;
    this.vipImage = vip;
    this.nameText = tvName;
    this.descText = tvDesc;
  }

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView vipImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView descText;
}
