/*
 * Abstract data-binding base that forwards the component, root and field count to ViewDataBinding
 * and keeps the LinearLayout passed by a subclass as rootLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearRootBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LinearRootBinding(Object bindingComponent, View root,
            int localFieldCount, android.widget.LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
