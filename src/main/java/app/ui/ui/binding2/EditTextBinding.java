/*
 * Keeps typed references to a ChangeEditText input and a TextView, assigned once from edtInput and
 * tvConversationText when a subclass constructs the binding.
 */
package app.ui.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ChangeEditText;

public abstract class EditTextBinding extends ViewDataBinding {
  public final ChangeEditText changeEditText;

  public final TextView textView;

  public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeEditText edtInput, TextView tvConversationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeEditText = edtInput;
    this.textView = tvConversationText;
  }
}
