/*
 * Abstract data-binding base for a search bar holding a clearable edit field, two text buttons and
 * a divider, with one bound variable, an ItemModel, kept in mModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.ItemModel;

import com.elretra.frame.views.ClearEditTextView;

public abstract class SearchBarBindingBase extends ViewDataBinding {
    @NonNull
    public final ClearEditTextView clearEdit;
    @NonNull
    public final TextView btnReset;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final View divider;
    public ItemModel mModel;

    public SearchBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ClearEditTextView clearEdit, TextView textLeft, TextView textRight, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearEdit = clearEdit;
        // Parameter and field names differ: the left text view becomes btnReset and the right one
        // becomes btnSave, so subclasses must pass them in that order.
        this.btnReset = textLeft;
        this.btnSave = textRight;
        this.divider = divider;
    }

    public abstract void setModel(@Nullable ItemModel model);
}
