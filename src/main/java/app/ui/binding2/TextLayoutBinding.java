/*
 * Wraps a layout whose single exposed view is a nullable AppCompatTextView. It is assigned once in
 * the constructor, after ViewDataBinding has been set up with the component and root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatTextView textView;

    public TextLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
