package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.ClickActionCallback;

/**
 * Abstract binding with three text views and an optional ClickActionCallback; subclasses decide how
 * setCallback stores it.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
  @Nullable
  public ClickActionCallback callback;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBtn, LinearLayout containerLayout, TextView statusText, TextView titleText,
      TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored by position: actionBtn, statusText and titleText fill actionText,
    // subtitleText and titleText.
    this.actionText = actionBtn;
    this.subtitleText = statusText;
    this.titleText = titleText;
  }

  public abstract void setCallback(@Nullable ClickActionCallback callback);
}
