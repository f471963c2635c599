/*
 * Abstract data-binding holder for a result list that exposes its RecyclerView and two text views
 * to callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ResultListBinding extends ViewDataBinding {

    public final RecyclerView rv;
    public final AppCompatTextView tvRight;
    public final AppCompatTextView tvLeft;


    /**
     * mRecycler becomes rv, mTitle becomes tvLeft and mLabel becomes tvRight.
     */
    public ResultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RelativeLayout mRoot, RecyclerView mRecycler, AppCompatTextView mTitle, AppCompatTextView mLabel,
                                AppCompatTextView mIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = mRecycler;
        this.tvRight = mLabel;
        this.tvLeft = mTitle;
    }

}
