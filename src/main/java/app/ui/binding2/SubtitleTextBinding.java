/*
 * Holds a single text view passed in by a subclass and exposes it as a final field, with no data
 * binding of its own.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SubtitleTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvSubTitle;

    public SubtitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubTitle = tvSubTitle;
    }
}
