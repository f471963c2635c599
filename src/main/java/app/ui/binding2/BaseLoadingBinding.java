/*
 * Abstract data binding base holding a progress bar and a message text view. A concrete subclass
 * supplies the inflated views through the constructor, which forwards the binding component, root
 * and local field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLoadingBinding extends ViewDataBinding {
    public final TextView messageText;
    public final ProgressBar progressBar;

    public BaseLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, LinearLayout rootLayout
        , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
