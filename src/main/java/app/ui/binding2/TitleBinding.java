/*
 * Abstract data-binding holder with one AppCompatTextView reference, titleText; it declares no
 * bindable variables, so text is set on that view directly.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
