/*
 * Abstract ViewDataBinding base holding the reload Button and message TextView as final fields,
 * filled from views a subclass has already located, as ReloadLayoutBinding does from slots 2 and
 * 1.
 */
package app.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final Button btnReload;
    public final TextView tvMessage;

    public ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnReload
        , TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReload = btnReload;
        this.tvMessage = tvMessage;
    }
}
