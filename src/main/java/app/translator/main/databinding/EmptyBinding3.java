/*
 * Abstract binding with no views or variables of its own; its constructor only forwards the three
 * data binding arguments to ViewDataBinding.
 */
package app.translator.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding3 extends ViewDataBinding {
    public EmptyBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
