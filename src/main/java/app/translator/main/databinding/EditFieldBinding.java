/*
 * Abstract binding base for an edit field layout; it takes a hint, an edit and an OK view at
 * construction but declares no view fields of its own.
 */
package app.translator.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditFieldBinding extends ViewDataBinding {
    public EditFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView hintText, AppCompatEditText editText, TextView okText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
