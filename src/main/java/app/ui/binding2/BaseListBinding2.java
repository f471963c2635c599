/*
 * Abstract data-binding holder that gives callers a list layout's RecyclerView and one TextView as
 * final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding2 extends ViewDataBinding {

    public final RecyclerView rvSort;
    public final TextView btnSure;

    /**
     * Only the last two arguments are kept: mRecycler becomes rvSort and mEmptyText becomes
     * btnSure, so subclasses must pass them in this order.
     */
    public BaseListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView mEmptyText, RecyclerView mRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSort = mRecycler;
        this.btnSure = mEmptyText;
    }

}
