/*
 * Base data binding that exposes four text views, passed by position, as final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
  public final TextView btnCm;

  public final TextView btnKm;

  public final TextView btnM;

  public final TextView btnMm;

  /**
   * The first to fourth arguments become btnCm, btnKm, btnM and btnMm. All four share one type, so
   * the call order alone decides which view gets which field.
   */
  public FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView textView2, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCm = textView;
    this.btnKm = textView2;
    this.btnM = textView3;
    this.btnMm = textView4;
  }
}
