/*
 * Abstract data-binding base for a form with an avatar, a title, a close button and a submit
 * button inside a constraint layout. The constructor stores five of its six view arguments as
 * public final fields and drops footerLayout. A subclass implements setClick to take a click
 * listener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ButtonFormBindingBase extends ViewDataBinding {
  public final ShapeableImageView avatarImage;

  public final AppCompatImageButton closeButton;

  public final ConstraintLayout formLayout;

  public final TextView titleText;

  public final Button submitButton;

  /**
   * Starts null; setClick implementations store the listener here.
   */
  public View.OnClickListener mClickListener;

  public ButtonFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, AppCompatImageButton closeButton, ConstraintLayout formLayout,
      FrameLayout footerLayout, ShapeableImageView avatarImage, TextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.formLayout = formLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  public abstract void setClick(View.OnClickListener click);
}
