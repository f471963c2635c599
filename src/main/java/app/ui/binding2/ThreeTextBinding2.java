/*
 * Base data binding that exposes three text views, stored in the order given as textView,
 * textView2 and textView3.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }
}
