package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing four text views, assigned in argument order.
 */
public abstract class FourTextBinding extends ViewDataBinding {
  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  /**
   * All four arguments share a type, so swapped arguments still compile and bind the wrong views.
   */
  public FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView textView2, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }
}
