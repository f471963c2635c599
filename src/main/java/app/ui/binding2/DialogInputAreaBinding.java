/*
 * Abstract holder that keeps the eight views of an input dialog area, such as the editable field,
 * its icon, hint and counter texts, and the confirm and cancel texts, as public final fields for
 * subclasses and callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elretra.frame.views.ClearEditTextView;

public abstract class DialogInputAreaBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ClearEditTextView inputField;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View divider;

    /**
     * Arguments are positional, so a subclass must pass views in this parameter order, which
     * differs from the field declaration order; swapping two views of the same type would compile
     * without error.
     */
    public DialogInputAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout inputLayout, ClearEditTextView inputField, ImageView actionIcon, TextView hintText, TextView counterText, TextView confirmText, TextView cancelText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.actionIcon = actionIcon;
        this.hintText = hintText;
        this.counterText = counterText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.divider = divider;
    }
}
