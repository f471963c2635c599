/*
 * Gives typed access to the views of the photo-translation history layout and creates instances of
 * itself. Each inflate overload without a component forwards to its twin with DataBindingUtil's
 * default component. Those twins pass the layout id to ViewDataBinding.inflateInternal, which
 * inflates the layout and returns the binding registered for it. Both bind overloads do the same
 * for a view that is already inflated. The constructor only stores the views it is handed, so the
 * subclass decides which inflated view fills which field.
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

/** Binding of activity_picture_trans_history (the photo translation history): the title bar included in slot 1, the list and the delete bar by id. */
public abstract class ActivityPictureTransHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final com.hd.trans.databinding.LayoutHistoryTitleBinding layoutTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvDeleteItems;

    protected ActivityPictureTransHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flBottom,
            com.hd.trans.databinding.LayoutHistoryTitleBinding layoutTitle,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView tvDeleteItems) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of tracked
        // observable fields from it.
        super(bindingComponent, root, localFieldCount);
        this.flBottom = flBottom;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.tvDeleteItems = tvDeleteItems;
    }

    @NonNull
    public static ActivityPictureTransHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root, so root must then be
        // non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPictureTransHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPictureTransHistoryBinding>inflateInternal(inflater, R.layout.activity_picture_trans_history, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPictureTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPictureTransHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout params are not resolved against any container
        // and the caller attaches the view itself.
        return ViewDataBinding.<ActivityPictureTransHistoryBinding>inflateInternal(inflater, R.layout.activity_picture_trans_history, null, false, component);
    }

    public static ActivityPictureTransHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPictureTransHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of activity_picture_trans_history, because the
        // binding is looked up by that layout id.
        return (ActivityPictureTransHistoryBinding) bind(component, view, R.layout.activity_picture_trans_history);
    }
}
