/*
 * Abstract data-binding base for a card page: a rounded card, a title, and back and close images
 * inside a constraint root. Only five of the constructor's view arguments become fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class CardPageBinding extends ViewDataBinding {
  public final RoundRectView cardView;

  public final AppCompatImageView backImage;

  public final AppCompatImageView closeImage;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  /**
   * footerImage, logoImage, fragmentContainer, subtitleText, descriptionText, footerText and
   * actionText are passed in but not stored, so this binding offers no access to them.
   */
  public CardPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatImageView backImage, AppCompatImageView closeImage,
      ImageView footerImage, ImageView logoImage, ConstraintLayout rootLayout,
      FragmentContainerView fragmentContainer, RoundRectView cardView, TextView subtitleText,
      TextView descriptionText, TextView footerText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.closeImage = closeImage;
    this.backImage = backImage;
    this.rootLayout = rootLayout;
  }
}
