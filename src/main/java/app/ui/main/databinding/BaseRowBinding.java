/*
 * Abstract data-binding base for a row layout that passes its component, root and local field
 * count to ViewDataBinding and exposes just the title text view.
 */
package app.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRowBinding extends ViewDataBinding {

    public final android.widget.TextView mTitleView;

    public BaseRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mWidgetView
        , android.widget.TextView mTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleView = mTitleView;
    }
}
