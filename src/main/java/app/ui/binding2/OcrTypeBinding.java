/*
 * Base data binding whose only exposed view is one text view, passed in by the generated subclass
 * and kept in the final textView field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OcrTypeBinding extends ViewDataBinding {
  public final TextView textView;

  public OcrTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
