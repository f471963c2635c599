/*
 * Abstract binding for a frame layout that declares no fields; construction just passes the data
 * binding arguments on to ViewDataBinding.
 */
package app.translator.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyFrameBinding extends ViewDataBinding {
    public EmptyFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
