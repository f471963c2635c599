/*
 * Abstract data-binding holder for a dialog layout with a title TextView and a RadioGroup of three
 * RadioButtons. It also has a click-listener variable that subclasses set through setClick.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPdfCompressBinding extends ViewDataBinding {
    /**
     * Named clickListener here, unlike mClickListener in the sibling bindings; nothing in this
     * class writes it.
     */
    public View.OnClickListener clickListener;
    public final RadioButton radioButtonFirst;
    public final RadioButton radioButtonSecond;
    public final RadioButton radioButtonThird;
    public final RadioGroup radioGroup;
    public final TextView textTitle;

    public abstract void setClick(View.OnClickListener listener);

    /**
     * Each stored view goes to the field with the same base name. The three RadioButtons are kept
     * individually as well as through radioGroup.
     */
    public DialogPdfCompressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textTitle2, RadioButton radioButtonFirst2, RadioButton radioButtonSecond2, RadioButton radioButtonThird2, RadioGroup radioGroup2, RelativeLayout layoutContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle2;
        this.radioButtonFirst = radioButtonFirst2;
        this.radioButtonSecond = radioButtonSecond2;
        this.radioButtonThird = radioButtonThird2;
        this.radioGroup = radioGroup2;
    }
}
