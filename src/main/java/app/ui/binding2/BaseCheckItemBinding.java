/*
 * Holds typed references to the views of a checkable list item: seven text views and a check box.
 * A generated subclass passes them to the constructor, which stores them as final fields, and the
 * subclass also implements the abstract setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckItemBinding extends ViewDataBinding {
  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final CheckBox checkBox;

  public View.OnClickListener mClick;

  /**
   * The linearLayout argument is accepted but kept in no field. Every other view goes to the field
   * of the same name, so arguments must come in the declared order.
   */
  public BaseCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, LinearLayout linearLayout, TextView textView7,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.checkBox = checkBox;
  }

  public abstract void setClick(View.OnClickListener click);
}
