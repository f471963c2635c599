/*
 * Abstract data-binding holder exposing one RecyclerView of its layout as a public final field,
 * assigned once in the constructor.
 */
package app.ui.main.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView2;
    }
}
