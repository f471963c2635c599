/*
 * Abstract data-binding base holding a Button and an AppCompatImageView; a subclass constructor
 * supplies both, and they are stored as public final fields after the ViewDataBinding constructor
 * runs.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonIconBinding extends ViewDataBinding {
  @NonNull
  public final Button button;
  @NonNull
  public final AppCompatImageView imageView;

  public ButtonIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
  }
}
