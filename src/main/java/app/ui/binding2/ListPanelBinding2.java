/*
 * Abstract data-binding holder for a panel of three text views above a RecyclerView, with one
 * click listener variable set through the abstract setClick. The concrete subclass passes the
 * views in and implements setClick to apply the listener to its views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding2 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final RecyclerView recyclerView;

    public View.OnClickListener clickListener;

    public ListPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText, RecyclerView recyclerView
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.recyclerView = recyclerView;
    }

    /**
     * Declared to accept null.
     */
    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
