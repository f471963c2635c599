/*
 * Abstract ViewDataBinding base whose constructor passes the binding component, root view and
 * local field count up to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {

    public TitleBindingBase(Object bindingComponent, View root, int localFieldCount, TextView brand, AppCompatTextView brandView) {
        super(bindingComponent, root, localFieldCount);
    }
}
