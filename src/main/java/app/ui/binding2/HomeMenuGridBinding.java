/*
 * Abstract data-binding holder whose only view reference is a RecyclerView; the concrete subclass
 * passes it in, and it is stored after the superclass has registered the root view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeMenuGridBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public HomeMenuGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
