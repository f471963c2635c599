/*
 * Wraps a single RecyclerView as a final field. The field is set once, after ViewDataBinding is
 * constructed with the binding component, the root and the observed field count.
 */
package album.ui.data.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public RecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
