/*
 * Abstract data-binding base for a header with title and action containers, plus one bound
 * variable, an ItemState, held in mState.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.main.feature.ui.dialog2.ItemState;

public abstract class ListHeaderBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final LinearLayout layoutAction;
    public ItemState mState;

    public ListHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutTitle, LinearLayout layoutAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.layoutAction = layoutAction;
    }

    /**
     * Only declared here, so storing into mState and requesting a rebind are left to the subclass.
     */
    public abstract void setState(@Nullable ItemState state);
}
