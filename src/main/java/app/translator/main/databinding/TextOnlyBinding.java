/*
 * Abstract binding for a layout with one text view, which it stores after forwarding the data
 * binding arguments to ViewDataBinding.
 */
package app.translator.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView;

    public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
