package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the view references for a list panel. Subclasses implement setClick.
 */
public abstract class ListPanelBinding3 extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView ivBack;
    @NonNull
    public final android.widget.LinearLayout btnCopy;
    @NonNull
    public final android.widget.LinearLayout btnDelete;
    @NonNull
    public final android.widget.LinearLayout btnMove;
    @NonNull
    public final android.widget.TextView btnSelectAll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewAlpha;
    @NonNull
    public final android.view.View viewAlpha2;
    /**
     * May be null; setClick takes a nullable listener.
     */
    @Nullable
    public View.OnClickListener clickListener;

    /**
     * The record manage page (fragment_manager_record), fields named after RCManagerRecordFragment in
     * the compiler's alphabetical order (the unstored layout sorts between btnSelectAll and
     * recyclerView). Views are passed by position. Four LinearLayouts, three TextViews and two Views sit among
     * the parameters, so a swapped argument compiles and stores the wrong view.
     */
    public ListPanelBinding3(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                           android.widget.TextView ivBack,
                           android.widget.LinearLayout btnCopy,
                           android.widget.LinearLayout btnDelete,
                           android.widget.LinearLayout btnMove,
                           android.widget.TextView btnSelectAll,
                           android.widget.LinearLayout emptyLayout,
                           androidx.recyclerview.widget.RecyclerView recyclerView,
                           android.widget.TextView tvTitle,
                           android.view.View viewAlpha,
                           android.view.View viewAlpha2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.btnCopy = btnCopy;
        this.btnDelete = btnDelete;
        this.btnMove = btnMove;
        this.btnSelectAll = btnSelectAll;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.viewAlpha = viewAlpha;
        this.viewAlpha2 = viewAlpha2;
    }

    /**
     * The listener may be null.
     */
    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
