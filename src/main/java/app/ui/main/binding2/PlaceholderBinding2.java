/*
 * Abstract data-binding holder whose only exposed view is one TextView, stored as textPlaceholder
 * when constructed.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding2 extends ViewDataBinding {
    public final TextView textPlaceholder;

    public PlaceholderBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPlaceholder = textView;
    }
}
