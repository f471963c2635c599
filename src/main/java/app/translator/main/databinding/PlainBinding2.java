/*
 * Abstract binding with no fields of its own, whose constructor simply forwards the data binding
 * arguments to ViewDataBinding.
 */
package app.translator.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding2 extends ViewDataBinding {
    public PlainBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
