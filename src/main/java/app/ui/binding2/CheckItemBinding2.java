/*
 * Abstract data-binding holder for a list row layout that keeps direct references to two text
 * views and a divider view; a concrete subclass supplies these views from the inflated layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBinding2 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final View divider;

    public CheckItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, TextView firstText, TextView secondText
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }
}
