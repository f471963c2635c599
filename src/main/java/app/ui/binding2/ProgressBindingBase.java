/*
 * Abstract binding base that stores the title text view of a progress layout and forwards the
 * binding component, root and local field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
