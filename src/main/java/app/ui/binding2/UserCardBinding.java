/*
 * Abstract data-binding holder for the user card that FragmentHomeToolsBinding holds as
 * layoutTitle. It keeps two images and two texts under new names: avatar becomes ivLeft, vip
 * becomes ivRight, tvName becomes tvRight and tvDesc becomes tvTitle.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class UserCardBinding extends ViewDataBinding {
  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, AppCompatImageView vip, AppCompatTextView tvName,
      AppCompatTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = avatar;
    this.ivRight = vip;
    this.tvRight = tvName;
    this.tvTitle = tvDesc;
  }

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;
}
