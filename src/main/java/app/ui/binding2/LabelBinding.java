/*
 * Abstract data-binding holder for a label layout that exposes only its TextView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public final TextView labelText;

    public LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           LinearLayout mLabelLayout, TextView mLabelTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        // The label TextView is the second argument; the layout comes first.
        this.labelText = mLabelTxt;
    }

}
