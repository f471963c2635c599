/*
 * Declares the view fields of a dialog button bar binding: two buttons, a close icon and a
 * bindable action callback. A concrete subclass supplies the inflated views through the
 * constructor, which hands the data binding arguments to ViewDataBinding first and then stores
 * each view in its field.
 */
package app.translator.main.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.ActionCallback;

public abstract class BaseButtonBarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @Bindable
    public ActionCallback mActionCallback;

    public BaseButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button negativeButton, Button positiveButton, AppCompatImageView closeIcon,
        AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.closeIcon = closeIcon;
    }

}
