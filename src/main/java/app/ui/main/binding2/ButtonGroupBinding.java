/*
 * Abstract data-binding holder for a layout with ten Buttons and one View.OnClickListener
 * variable. Concrete subclasses supply that variable through setClick.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonGroupBinding extends ViewDataBinding {
    /**
     * This is the only non-final field, holding the listener variable; nothing in this class reads
     * or writes it.
     */
    public View.OnClickListener mClickListener;
    public final Button buttonEighth;
    public final Button buttonFifth;
    public final Button buttonFirst;
    public final Button buttonFourth;
    public final Button buttonNinth;
    public final Button buttonSecond;
    public final Button buttonSeventh;
    public final Button buttonSixth;
    public final Button buttonTenth;
    public final Button buttonThird;

    /**
     * Abstract setter for the click variable; how the listener reaches the buttons depends on the
     * subclass.
     */
    public abstract void setClick(View.OnClickListener onClickListener);

    /**
     * Parameters map by position, from button to buttonFirst through button10 to buttonTenth. The
     * fields are declared alphabetically, so match by parameter position, not by declaration
     * order.
     */
    public ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button button10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = button;
        this.buttonSecond = button2;
        this.buttonThird = button3;
        this.buttonFourth = button4;
        this.buttonFifth = button5;
        this.buttonSixth = button6;
        this.buttonSeventh = button7;
        this.buttonEighth = button8;
        this.buttonNinth = button9;
        this.buttonTenth = button10;
    }
}
