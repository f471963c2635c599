/*
 * Abstract data-binding base that holds a list screen's RecyclerView and the TextView shown when
 * it is empty; subclasses map both views and pass them up through the constructor.
 */
package app.ui.common.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    public BaseListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
