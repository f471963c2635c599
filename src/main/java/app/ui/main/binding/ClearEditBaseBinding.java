/*
 * Abstract data-binding base exposing five views of one layout as public final fields: a
 * ClearEditTextView, three TextViews and a plain View. All five are set once through a subclass's
 * super call.
 */
package app.ui.main.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elretra.frame.views.ClearEditTextView;

public abstract class ClearEditBaseBinding extends ViewDataBinding {

    public final ClearEditTextView clearEditText;
    public final TextView hintView;
    public final TextView contentView;
    public final TextView actionView;
    public final View divider;

    /**
     * Stores each view argument in the field of the same name. The first three arguments go
     * unchanged to ViewDataBinding.
     */
    public ClearEditBaseBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , ClearEditTextView clearEditText
            , TextView hintView
            , TextView contentView
            , TextView actionView
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearEditText = clearEditText;
        this.hintView = hintView;
        this.contentView = contentView;
        this.actionView = actionView;
        this.divider = divider;
    }
}
