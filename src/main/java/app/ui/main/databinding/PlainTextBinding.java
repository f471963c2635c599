/*
 * Abstract binding base holding three text views, kept in the fields mFirst, mSecond and mThird.
 */
package app.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainTextBinding extends ViewDataBinding {

    public final android.widget.TextView mFirst;
    public final android.widget.TextView mSecond;
    public final android.widget.TextView mThird;

    public PlainTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView first_id
        , android.widget.TextView mSecond
        , android.widget.TextView mThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter is named first_id but is stored as mFirst, so callers read that view
        // through mFirst.
        this.mFirst = first_id;
        this.mSecond = mSecond;
        this.mThird = mThird;
    }
}
