/*
 * Abstract data-binding holder for three AppCompatTextViews, each fixed at construction.
 */
package app.ui.main.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public final AppCompatTextView textOne;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textTwo;

    /**
     * Arguments map in order to textOne, textTwo and textThree, although the fields are declared
     * as One, Three, Two.
     */
    public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = appCompatTextView;
        this.textTwo = appCompatTextView2;
        this.textThree = appCompatTextView3;
    }
}
