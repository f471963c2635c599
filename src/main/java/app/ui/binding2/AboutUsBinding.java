/*
 * Abstract binding holder for a screen of text rows, a logo image and a linear item container. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding,
 * then keeps each view it is given in a public final field, so callers reach views directly
 * instead of looking them up; a concrete subclass supplies setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView bottomText;

  /**
   * Public and not final, so it is null until something assigns it, and any holder of the binding
   * can read or replace it.
   */
  public View.OnClickListener mClick;

  public AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionText, TextView nameText, TextView emailText, TextView websiteText,
      TextView copyrightText, AppCompatImageView logoImage, LinearLayout itemsLayout,
      TextView policyText, TextView termsText, TextView contactText, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionText = versionText;
    this.nameText = nameText;
    this.emailText = emailText;
    this.websiteText = websiteText;
    this.copyrightText = copyrightText;
    this.logoImage = logoImage;
    this.itemsLayout = itemsLayout;
    this.policyText = policyText;
    this.termsText = termsText;
    this.contactText = contactText;
    this.bottomText = bottomText;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
