/*
 * Abstract data-binding base holding a message TextView and a ProgressBar. Subclasses pass both
 * views to the constructor, which stores them in final fields after ViewDataBinding's own setup.
 */
package app.core.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public LoadingBinding(Object _bindingCompoent, View _root, int _localFieldCount
        , TextView tvMessage
        , ProgressBar progressBar
    ) {
        super(_bindingCompoent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
        this.progressBar = progressBar;
    }
    public final TextView tvMessage;
    public final ProgressBar progressBar;
}
