package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base holding an image, a maskView and a RecyclerView. The maskView is typed as a plain
 * View, so any view type fits.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    
    public final ImageView closeView;

    public final View maskView;

    public final RecyclerView tagRecyclerView;

    public ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeView, View maskView, RecyclerView tagRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.maskView = maskView;
        this.tagRecyclerView = tagRecyclerView;
    }
}
