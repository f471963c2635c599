/*
 * Abstract data-binding holder for a search screen. It exposes the results RecyclerView, the
 * search EditText, the list container and a title TextView, and leaves click handling to a
 * subclass's setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchPdfBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final LinearLayout listContainer;
    public final TextView textTitle;


    public View.OnClickListener mClick;

    /**
     * mBack is stored as textTitle and mSearch as searchInput, so the view passed as mBack is
     * reached through textTitle.
     */
    public FragmentSearchPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView mBack, EditText mSearch, LinearLayout mLlTop,
                                       LinearLayout mListContainer, RecyclerView mRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = mListContainer;
        this.recyclerView = mRecycler;
        this.searchInput = mSearch;
        this.textTitle = mBack;
    }

    /**
     * Abstract; the concrete subclass receives the listener and decides which views it serves.
     */
    public abstract void setClick(View.OnClickListener click);

}
