/*
 * Abstract data-binding holder for a footer layout. Its constructor passes the binding setup to
 * ViewDataBinding and keeps the divider view as its one public field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
  public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more, TextView tvNoMore, TextView retry, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  @NonNull
  public final View divider;
}
