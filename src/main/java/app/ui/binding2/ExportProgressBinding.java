/*
 * Abstract data-binding base whose only stored view is a ProgressBar, so callers can update the
 * bar through any concrete subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExportProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    public ExportProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
