/*
 * Abstract data-binding holder for a placeholder layout that exposes no view fields or setters. It
 * only forwards the component, root and field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
  public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView line1, AppCompatTextView line10, AppCompatTextView line2,
      AppCompatTextView line3) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
