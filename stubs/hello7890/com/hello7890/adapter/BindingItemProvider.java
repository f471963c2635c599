package com.hello7890.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the module-adapter library com.hello7890.adapter (Bintray only, not served): one list
 * module of data-bound rows, all from one layout. {@link ItemProviderAdapter} shows it in a
 * RecyclerView. Only the members the app calls.
 */
public abstract class BindingItemProvider<B extends ViewDataBinding, T> {
    /** Told the item and position of a tapped row. */
    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    private final int layoutId;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener<T> itemClickListener;
    RecyclerView.Adapter<?> adapter;

    /** The context of the list the rows are shown in; null until the first row is made. */
    public Context context;

    public BindingItemProvider(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /** Rows shown at most. */
    public int maxCount() {
        return Integer.MAX_VALUE;
    }

    public int getCount() {
        return Math.min(data.size(), maxCount());
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public abstract void bind(B binding, T data, int position, int viewType);

    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int position) {
        if (adapter != null) adapter.notifyItemChanged(position);
    }

    B createBinding(ViewGroup parent) {
        context = parent.getContext();
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
    }

    void bindRow(B binding, int position) {
        bind(binding, data.get(position), position, 0);
        binding.getRoot().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(data.get(position), position);
                // A click usually changes the rows' state (the selected row), so all are redrawn.
                notifyDataSetChanged();
            }
        });
        binding.executePendingBindings();
    }
}
