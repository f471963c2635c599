/*
 * Holds the back icon, the left and right texts and the title text tilte of layout_history_title
 * as final fields that the constructor sets once. The static inflate methods create the binding
 * through ViewDataBinding.inflateInternal with R.layout.layout_history_title, and bind wraps a
 * view tree that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent().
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

/** Binding of layout_history_title (a record history's title bar). */
public abstract class LayoutHistoryTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final android.widget.TextView rightText;
    @NonNull
    public final android.widget.TextView tilte;

    /**
     * The views arrive in the order back, leftText, rightText, tilte, and the generated subclass
     * must pass them in that order.
     */
    protected LayoutHistoryTitleBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView back,
            android.widget.TextView leftText,
            android.widget.TextView rightText,
            android.widget.TextView tilte) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.leftText = leftText;
        this.rightText = rightText;
        this.tilte = tilte;
    }

    @NonNull
    public static LayoutHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHistoryTitleBinding>inflateInternal(inflater, R.layout.layout_history_title, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the layout_ attributes of the layout's root are dropped until the view
        // is added to one.
        return ViewDataBinding.<LayoutHistoryTitleBinding>inflateInternal(inflater, R.layout.layout_history_title, null, false, component);
    }

    public static LayoutHistoryTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHistoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs the view to be the root of a layout_history_title layout.
        return (LayoutHistoryTitleBinding) bind(component, view, R.layout.layout_history_title);
    }
}
