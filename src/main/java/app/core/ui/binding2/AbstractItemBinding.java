/*
 * Abstract data-binding base for a layout with one title view: subclasses pass the
 * AppCompatTextView, which the constructor stores in the final titleView field.
 */
package app.core.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public AbstractItemBinding(Object _bindingCompoent, View _root, int _localFieldCount
        , AppCompatTextView titleView
    ) {
        super(_bindingCompoent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public final AppCompatTextView titleView;
}
