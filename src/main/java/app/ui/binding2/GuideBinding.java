/*
 * Abstract data-binding base whose only kept view is one text label, handed in by the constructor
 * and exposed as a public final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GuideBinding extends ViewDataBinding {
  public final TextView label;

  public GuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
