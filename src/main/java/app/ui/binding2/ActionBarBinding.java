/*
 * Abstract data-binding base for a bar layout; it declares no view fields, because its constructor
 * hands only the first three arguments to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

  public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backImage,
      TextView titleText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
