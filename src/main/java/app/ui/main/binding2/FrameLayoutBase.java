/*
 * Abstract data-binding base with no fields of its own; the constructor forwards component, root
 * and local field count to ViewDataBinding.
 */
package app.ui.main.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBase extends ViewDataBinding {
    public FrameLayoutBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
