/*
 * Abstract binding base that exposes the title, subtitle and list views of a dialog layout as
 * final fields.
 */
package app.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPdfAdjustSizeBinding extends ViewDataBinding {

    public final android.widget.TextView mTitleView;
    public final android.widget.TextView mSubtitle;
    public final androidx.recyclerview.widget.RecyclerView mList;

    /**
     * Of the four view arguments, mMaximize is the one not stored in a field.
     */
    public DialogPdfAdjustSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView mTitleView
        , android.widget.TextView mSubtitle
        , androidx.appcompat.widget.AppCompatImageView mMaximize
        , androidx.recyclerview.widget.RecyclerView mList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleView = mTitleView;
        this.mSubtitle = mSubtitle;
        this.mList = mList;
    }
}
