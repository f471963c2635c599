/*
 * Base binding that exposes one AppCompatTextView, forwarding the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {

  public final AppCompatTextView text;

  public SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
