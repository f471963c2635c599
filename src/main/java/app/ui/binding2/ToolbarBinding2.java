/*
 * Abstract data-binding base that holds back and menu image buttons for a toolbar layout, plus a
 * public click listener field. It declares no abstract methods of its own.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;

    /**
     * Starts null and is never assigned in this class.
     */
    public android.view.View.OnClickListener mClickListener;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton menuButton;

    public ToolbarBinding2(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton backButton, androidx.appcompat.widget.AppCompatImageButton menuButton, androidx.appcompat.widget.AppCompatImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.menuButton = menuButton;
    }
}
