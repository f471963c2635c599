/*
 * Abstract view holder for a layout with two image buttons, a list and two text views; subclasses
 * supply the views through the constructor and implement setClick, where the click listener is
 * meant to be stored and applied.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonBarBase extends ViewDataBinding {

    public final AppCompatImageButton firstButton;

    public final AppCompatImageButton secondButton;

    public final RecyclerView listView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Left for subclasses to fill in setClick; this class itself never reads or applies it.
     */
    public android.view.View.OnClickListener clickListener;

    public ButtonBarBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton firstButton, AppCompatImageButton secondButton, TextView titleView, LinearLayout layout, RecyclerView listView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleView = titleView;
        this.listView = listView;
        this.subtitleView = subtitleView;
    }


    public abstract void setClick(android.view.View.OnClickListener clickListener);

}
