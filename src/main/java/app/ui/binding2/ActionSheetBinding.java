/*
 * Abstract data-binding holder for a sheet with an icon and cancel and confirm texts. The
 * dragIcon, cancel and confirm views are stored as iconImage, cancelText and confirmText, and
 * subclasses implement setClick for the listener kept in clickListener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetBinding extends ViewDataBinding {
  public ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dragIcon, TextView cancel, TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = dragIcon;
    this.cancelText = cancel;
    this.confirmText = confirm;
  }

  public abstract void setClick(@Nullable View.OnClickListener clickListener);

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * Starts null, and nothing in this class assigns it.
   */
  @Nullable
  public View.OnClickListener clickListener;
}
