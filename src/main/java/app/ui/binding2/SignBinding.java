package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.sign.SignView;

/**
 * Base binding for a layout with an icon, a RelativeLayout root and five SignView children named
 * top, right, bottom, left and center. A subclass supplies all seven views to the constructor, and
 * the fields keep them for callers.
 */
public abstract class SignBinding extends ViewDataBinding {

  public final AppCompatImageView icon;

  public final SignView topSignView;

  public final SignView rightSignView;

  public final SignView bottomSignView;

  public final SignView leftSignView;

  public final SignView centerSignView;

  public final RelativeLayout rootLayout;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field slots. The seven views are
   * stored exactly as given, with no lookup or check here.
   */
  public SignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, SignView topSignView, SignView rightSignView,
      SignView bottomSignView, SignView leftSignView, SignView centerSignView,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.topSignView = topSignView;
    this.rightSignView = rightSignView;
    this.bottomSignView = bottomSignView;
    this.leftSignView = leftSignView;
    this.centerSignView = centerSignView;
    this.rootLayout = rootLayout;
  }
}
