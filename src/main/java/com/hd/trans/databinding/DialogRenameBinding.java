/*
 * Holds the name field, clear icon and cancel and confirm buttons of dialog_rename as final fields
 * that the constructor sets once. The static inflate methods create the binding through
 * ViewDataBinding.inflateInternal with R.layout.dialog_rename, and bind wraps a view tree that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.hd.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.trans.R;

/** Binding of dialog_rename (RenameDialog's name field and buttons). */
public abstract class DialogRenameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.EditText editText;

    /**
     * localFieldCount is how many observable fields the binding watches; the generated subclass
     * passes 0.
     */
    protected DialogRenameBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView cancelButton,
            android.widget.ImageView clearButton,
            android.widget.TextView confirmButton,
            android.widget.EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.editText = editText;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout parameters, and the view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRenameBinding>inflateInternal(inflater, R.layout.dialog_rename, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout_ attributes of the layout's root are not applied until
        // the caller adds the view to one.
        return ViewDataBinding.<DialogRenameBinding>inflateInternal(inflater, R.layout.dialog_rename, null, false, component);
    }

    public static DialogRenameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs the view to be the root of a dialog_rename layout.
        return (DialogRenameBinding) bind(component, view, R.layout.dialog_rename);
    }
}
