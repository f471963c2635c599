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
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.view.View dividerBottom;
    /**
     * May be null; setClick takes a nullable listener.
     */
    @Nullable
    public View.OnClickListener clickListener;

    /**
     * Views are passed by position. Four LinearLayouts, three TextViews and two Views sit among
     * the parameters, so a swapped argument compiles and stores the wrong view.
     */
    public ListPanelBinding3(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                           android.widget.TextView titleText,
                           android.widget.LinearLayout headerLayout,
                           android.widget.LinearLayout contentLayout,
                           android.widget.LinearLayout footerLayout,
                           android.widget.TextView actionText,
                           android.widget.LinearLayout emptyLayout,
                           androidx.recyclerview.widget.RecyclerView recyclerView,
                           android.widget.TextView countText,
                           android.view.View dividerTop,
                           android.view.View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.actionText = actionText;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * The listener may be null.
     */
    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
