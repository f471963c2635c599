/*
 * Abstract data-binding base that keeps two text views from its layout, so code holding this type
 * can reach them through any concrete subclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textFirst;
    @NonNull
    public final AppCompatTextView textSecond;

    public BindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textFirst, AppCompatTextView textSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
