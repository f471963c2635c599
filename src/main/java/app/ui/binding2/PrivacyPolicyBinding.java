/*
 * Declares the abstract half of a four-text dialog binding. A subclass constructor supplies the
 * views once, and they are kept in final fields. The action callback is a bindable field that
 * subclasses write through setActionCallback. getActionCallback returns whatever was last stored,
 * which is null until a callback is set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.ClickActionCallback;

/**
 * Binding of the privacy dialog (dialog_protocol): its message, the agree button wired to the
 * action callback, and the exit button its fragment handles.
 */
public abstract class PrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final TextView privacyTitle;

  @Bindable
  protected ClickActionCallback mActionCallback;

  /**
   * The _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass may register.
   */
  protected PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeButton, TextView contentText, TextView exitButton, TextView privacyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.contentText = contentText;
    this.exitButton = exitButton;
    this.privacyTitle = privacyTitle;
  }

  public abstract void setActionCallback(@Nullable ClickActionCallback actionCallback);

  @Nullable
  public ClickActionCallback getActionCallback() {
    return mActionCallback;
  }
}
