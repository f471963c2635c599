/*
 * Abstract data-binding base for a layout with an input view, four text views and a divider. A
 * concrete subclass passes the inflated views in, and this constructor keeps only the divider as a
 * field.
 */
package app.ui.main.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    public DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elretra.frame.views.ClearEditTextView inputView
        , android.widget.TextView inputTextView1
        , android.widget.TextView inputTextView2
        , android.widget.TextView inputTextView3
        , android.widget.TextView inputTextView4
        , View dividerView
        ) {
        // Java requires the super call first. It hands the root and the observed-field count to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
    }
}
