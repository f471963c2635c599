/*
 * Base binding for an input dialog. It keeps references to a title, a message, an edit field, a
 * clear icon and a confirm view that a subclass finds in the inflated layout and passes to the
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView messageView;

  public final AppCompatEditText inputEdit;

  public final AppCompatImageView clearIcon;

  public final AppCompatTextView confirmView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its slots for
   * observed fields. The views arrive already located, so this class does no lookup.
   */
  public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView messageView, AppCompatEditText inputEdit, FrameLayout layout,
      AppCompatImageView iconView, AppCompatImageView clearIcon, AppCompatTextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.messageView = messageView;
    this.inputEdit = inputEdit;
    this.clearIcon = clearIcon;
    this.confirmView = confirmView;
  }
}
