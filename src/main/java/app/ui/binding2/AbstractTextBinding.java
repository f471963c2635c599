/*
 * Holds a plain TextView and an AppCompatTextView that subclasses pass in when they are built. All
 * other constructor arguments go unchanged to ViewDataBinding, which owns the root view and the
 * count of observed fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    public final TextView textView;
    public final AppCompatTextView subtitleView;

    public AbstractTextBinding(Object obj, View view, int localFieldCount, TextView textView, AppCompatTextView subtitleView) {
        super(obj, view, localFieldCount);
        this.textView = textView;
        this.subtitleView = subtitleView;
    }
}
