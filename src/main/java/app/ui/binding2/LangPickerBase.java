/*
 * Abstract binding holder for a language picker: a container, two action texts and a wheel view,
 * kept in public final fields. The constructor forwards the binding component, root and field
 * count to ViewDataBinding, then assigns each field once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.LangWheelView;

public abstract class LangPickerBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final LangWheelView wheel;

  /**
   * The two AppCompatTextView arguments are positional, so their order alone decides which one
   * fills tvCancel and which fills tvConfirm.
   */
  public LangPickerBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView titleText, AppCompatTextView confirmText,
      LangWheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvCancel = titleText;
    this.tvConfirm = confirmText;
    this.wheel = wheelView;
  }
}
