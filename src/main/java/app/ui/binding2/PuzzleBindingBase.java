/*
 * Abstract data-binding base for a puzzle screen: a PuzzleLayout inside a CustomScrollView, with
 * back and menu images, a logo, title, subtitle and tip texts, three divider views and an action
 * row. The constructor keeps twelve of its fifteen view arguments as public final fields. A
 * subclass implements setClick to take a click listener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.CustomScrollView;
import com.elretra.cameratranslator.ui.view.PuzzleLayout;

public abstract class PuzzleBindingBase extends ViewDataBinding {
  public final LinearLayout actionText;

  public final AppCompatImageView backImage;

  public final View bottomDivider;

  public final ImageView logoImage;

  public final AppCompatImageView menuImage;

  public final View menuDivider;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView tipText;

  public final View topDivider;

  public final CustomScrollView scrollView;

  public final PuzzleLayout puzzleLayout;

  /**
   * Starts null; setClick implementations store the listener here.
   */
  public View.OnClickListener mClickListener;

  /**
   * footerView, puzzleContainer and hintText are passed in but not kept.
   */
  public PuzzleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionText, AppCompatImageView backImage,
      ImageView logoImage, AppCompatImageView menuImage, LinearLayout footerView,
      PuzzleLayout puzzleLayout, RelativeLayout puzzleContainer,
      CustomScrollView scrollView, TextView subtitleText, TextView titleText,
      TextView hintText, TextView tipText, View topDivider, View bottomDivider,
      View menuDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.topDivider = topDivider;
    this.scrollView = scrollView;
    this.puzzleLayout = puzzleLayout;
    this.actionText = actionText;
    this.logoImage = logoImage;
    this.bottomDivider = bottomDivider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tipText = tipText;
    this.menuImage = menuImage;
    this.menuDivider = menuDivider;
  }

  public abstract void setClick(View.OnClickListener click);
}
