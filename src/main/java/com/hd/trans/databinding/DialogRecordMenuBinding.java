/*
 * Gives typed access to the cancel button and list of dialog_record_menu, and creates instances
 * from a LayoutInflater or an existing view. The inflate overloads without a component forward to
 * the matching ones with DataBindingUtil's default component. Those hand the layout id to
 * ViewDataBinding.inflateInternal, and bind resolves an existing view the same way.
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

/** Binding of dialog_record_menu (RecordMenuDialog's list and cancel button). */
public abstract class DialogRecordMenuBinding extends ViewDataBinding {
    /**
     * A TextView used as the button, so clicks are handled through its listener rather than a
     * Button type.
     */
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected DialogRecordMenuBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView cancelButton,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        // localFieldCount sizes the base class's table of tracked observable fields.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogRecordMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, root must be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRecordMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRecordMenuBinding>inflateInternal(inflater, R.layout.dialog_record_menu, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRecordMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRecordMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, leaving the caller to attach the root, for example as a dialog's
        // content.
        return ViewDataBinding.<DialogRecordMenuBinding>inflateInternal(inflater, R.layout.dialog_record_menu, null, false, component);
    }

    public static DialogRecordMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRecordMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root of a dialog_record_menu tree.
        return (DialogRecordMenuBinding) bind(component, view, R.layout.dialog_record_menu);
    }
}
