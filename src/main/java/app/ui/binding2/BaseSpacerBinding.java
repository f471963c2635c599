/*
 * Abstract binding holder for a single Space view, kept in a public final field that is set once
 * after ViewDataBinding is initialised.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSpacerBinding extends ViewDataBinding {
  @NonNull
  public final Space spacer;

  public BaseSpacerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
  }
}
