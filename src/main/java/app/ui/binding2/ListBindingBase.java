package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base holding an image, a divider and a RecyclerView. The divider is typed as a plain
 * View, so any view type fits.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    
    public final ImageView imageView;

    public final View divider;

    public final RecyclerView recyclerView;

    public ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, View divider, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }
}
