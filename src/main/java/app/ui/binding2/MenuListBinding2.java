/*
 * Holds a single nullable RecyclerView for a menu list, assigned once in the constructor. All
 * other binding work is left to ViewDataBinding and subclasses.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MenuListBinding2 extends ViewDataBinding {

    @Nullable
    public final RecyclerView recyclerView;

    public MenuListBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
