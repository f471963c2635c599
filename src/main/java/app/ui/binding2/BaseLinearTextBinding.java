/*
 * Abstract binding holder for a single TextView, kept in a public final field that is set once
 * after ViewDataBinding is initialised.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  public BaseLinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
