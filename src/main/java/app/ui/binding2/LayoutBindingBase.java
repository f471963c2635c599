/*
 * Base binding that exposes one TextView, forwarding the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {

  public final TextView text;

  public LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
