/*
 * Abstract data-binding base that keeps a text button and an image back button as public final
 * fields, and leaves click handling to a subclass through setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBaseBinding extends ViewDataBinding {
  public final Button button;

  public final AppCompatImageButton backButton;

  /**
   * Starts null; setClick implementations store the listener here, and nothing in this base reads
   * it.
   */
  public View.OnClickListener mClickListener;

  /**
   * buttonLayout is accepted but not kept.
   */
  public ButtonBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, AppCompatImageButton backButton,
      FrameLayout buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.backButton = backButton;
  }

  public abstract void setClick(View.OnClickListener click);
}
