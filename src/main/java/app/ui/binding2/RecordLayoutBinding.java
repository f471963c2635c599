package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout of seven text views and one container. The views are fixed at
 * construction; only the click listener can change afterwards.
 */
public abstract class RecordLayoutBinding extends ViewDataBinding {

    public View.OnClickListener clickListener;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    public final LinearLayout container;

    public RecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix,
                                  TextView textSeven, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.container = container;
    }

    /**
     * Each subclass decides which of its views receive this listener and when it is applied.
     */
    public abstract void setClick(View.OnClickListener clickListener);
}
