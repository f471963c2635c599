/*
 * Holds a page's title and subtitle text views, two recycler views, and cancel and action text
 * views as final public fields. The constructor sets each field once, and subclasses supply
 * setClick to decide how a click listener is applied.
 */
package app.ui.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractPageBinding extends ViewDataBinding {

    /**
     * Listener slot for subclasses; nothing in this class reads or assigns it.
     */
    public View.OnClickListener click;

    // tvExtra is accepted but not kept in a field
    public AbstractPageBinding(Object component, View view, int localFieldCount,
                               TextView tvTitle, TextView tvSubtitle,
                               RecyclerView recyclerView, RecyclerView extra,
                               AppCompatTextView tvExtra, AppCompatTextView tvCancel, AppCompatTextView tvAction) {
        // localFieldCount goes to ViewDataBinding unchanged, and the caller must already have
        // found every view passed in.
        super(component, view, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.recyclerView = recyclerView;
        this.recyclerViewExtra = extra;

        this.tvCancel = tvCancel;
        this.tvAction = tvAction;
    }

    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewExtra;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvAction;


    /**
     * Each subclass decides which views receive the listener and when it is applied.
     */
    public abstract void setClick(View.OnClickListener item);
}
