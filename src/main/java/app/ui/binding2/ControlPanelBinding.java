/*
 * Abstract binding holder for a panel layout that combines buttons, texts, several constraint
 * panels, icons, a RecyclerView and a relative panel. The constructor forwards the binding
 * component, root and field count to ViewDataBinding, then stores the views it is given in public
 * final fields. A concrete subclass implements setClick, and mClick is a public, mutable listener
 * slot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ControlPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, as are separator, shadow, overlay, handle and footer, so only View
   * methods can be called on these fields without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final View shadow;

  @NonNull
  public final View overlay;

  @NonNull
  public final View handle;

  @NonNull
  public final View footer;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout middlePanel;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * No adapter or layout manager is set here; whoever owns the binding must configure them before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativePanel;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * Public and not final, so it stays null until assigned and can be replaced by any code that
   * holds the binding.
   */
  public View.OnClickListener mClick;

  /**
   * Arguments are strictly positional, and many share a type: six Views, six ConstraintLayouts and
   * seven AppCompatImageViews. Swapping two arguments of the same type compiles but binds the
   * wrong view to a field.
   */
  public ControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View divider, AppCompatImageButton backButton, TextView titleText,
      TextView subtitleText, View separator, AppCompatImageButton closeButton, View shadow,
      View overlay, View handle, View footer, ConstraintLayout topPanel,
      ConstraintLayout leftPanel, ConstraintLayout rightPanel, ConstraintLayout centerPanel,
      ConstraintLayout middlePanel, ConstraintLayout bottomPanel, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconLeft, AppCompatImageView iconThree,
      AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconRight,
      RecyclerView recyclerView, RelativeLayout relativePanel, TextView labelOne,
      TextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.separator = separator;
    this.closeButton = closeButton;
    this.shadow = shadow;
    this.overlay = overlay;
    this.handle = handle;
    this.footer = footer;
    this.topPanel = topPanel;
    this.middlePanel = middlePanel;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.recyclerView = recyclerView;
    this.relativePanel = relativePanel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
