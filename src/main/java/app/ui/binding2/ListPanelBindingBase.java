/*
 * Abstract data-binding base for a list panel that keeps a RecyclerView and a TextView named
 * textEmpty.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textEmpty;
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * textEmpty and recyclerList are stored exactly as the subclass passes them.
     */
    public ListPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textEmpty, RecyclerView recyclerList, AppCompatTextView textHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textEmpty = textEmpty;
        this.recyclerList = recyclerList;
    }
}
