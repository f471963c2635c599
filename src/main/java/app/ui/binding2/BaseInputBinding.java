/*
 * Abstract binding base whose constructor only forwards the binding component, root view and local
 * field count to ViewDataBinding; it exposes no view fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class BaseInputBinding extends ViewDataBinding {
  public BaseInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
