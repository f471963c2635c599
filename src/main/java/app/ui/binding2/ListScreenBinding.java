package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a list screen. The click listener is supplied through setClick.
 */
public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton addButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;

    /**
     * Not assigned in this class. setClick is abstract, so the subclass decides how the listener
     * reaches the views.
     */
    public android.view.View.OnClickListener mClickListener;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView emptyText;

    @NonNull
    public final android.widget.TextView footerText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * addButton and backButton share a type, so swapping them here compiles and silently crosses
     * the two fields.
     */
    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton addButton, android.widget.TextView titleText, androidx.appcompat.widget.AppCompatImageButton backButton, android.widget.TextView emptyText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.backButton = backButton;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener clickListener);
}
