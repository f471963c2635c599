/*
 * Abstract data-binding base for a screen with back and folder image buttons, close and ok text
 * views, a title and a recycler view. Subclasses inherit the final view fields and must implement
 * setClick. mClickListener is the only field left non-final, so it is the only one that can change
 * after construction.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnCreateFolder;

    /**
     * Null until something assigns it; nothing in this class sets it.
     */
    public android.view.View.OnClickListener mClickListener;

    @NonNull
    public final android.widget.TextView btnClose;

    @NonNull
    public final android.widget.TextView btnOk;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * btnBack and btnCreateFolder share a type, so swapping them here compiles and silently crosses
     * the two fields.
     */
    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton btnBack, android.widget.TextView btnClose, androidx.appcompat.widget.AppCompatImageButton btnCreateFolder, android.widget.TextView btnOk, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnCreateFolder = btnCreateFolder;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared nullable, so implementations must accept a null listener.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener clickListener);
}
