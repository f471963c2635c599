/*
 * Generic ListAdapter base that inflates each row from getItemLayoutId, lets subclasses build and
 * fill the holders, and sends clicks to two optional listeners. Full binds go to convert, and
 * binds carrying payloads go to convertPayloads; in both cases the item is looked up by position
 * in the current list. Row clicks reach itemClickListener, and clicks on child views whose ids
 * were registered with addChildClickViewIds reach itemChildClickListener.
 */
package com.hd.trans.files.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseAdapter<M, H extends RecyclerView.ViewHolder> extends ListAdapter<M, H> {
    /**
     * This is a set, so registering the same id twice still adds one listener, and insertion order
     * is kept.
     */
    public final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    public OnItemClickListener<M> itemClickListener;
    public OnItemChildClickListener<M> itemChildClickListener;

    public abstract H createViewHolder(View view);

    @LayoutRes
    public abstract int getItemLayoutId();

    public abstract void convert(H holder, M item);

    public void convertPayloads(H holder, M item, List<Object> payloads) {}

    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<M> listener) {
        itemChildClickListener = listener;
    }

    public void addChildClickViewIds(@IdRes int... viewIds) {
        for (@IdRes int viewId : viewIds) {
            childClickViewIds.add(viewId);
        }
    }

    public BaseAdapter(@NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        H holder = createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
        // The row listener is always attached, and dispatchItemClick checks for a listener on each
        // click, so itemClickListener can be set later.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(holder, view));
        // Child listeners are wired only when a holder is created, so the child listener and the
        // ids must be set before rows appear; holders made earlier stay without child listeners.
        if (itemChildClickListener != null) {
            for (int viewId : childClickViewIds) {
                View childView = holder.itemView.findViewById(viewId);
                if (childView != null) {
                    childView.setOnClickListener(v -> dispatchChildClick(holder, childView, v));
                }
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            M item = getItem(position);
            convertPayloads(holder, item, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        M item = getItem(position);
        convert(holder, item);
    }

    private void dispatchItemClick(H holder, View view) {
        if (itemClickListener != null) {
            // The position is read when the click happens, not captured at bind time, so it
            // follows items that moved after binding. The row view's own id is sent as viewId.
            int position = holder.getBindingAdapterPosition();
            itemClickListener.onItemClick(holder.itemView.getId(), getItem(position), position);
        }
    }

    private void dispatchChildClick(RecyclerView.ViewHolder holder, View view, View childView) {
        int position = holder.getBindingAdapterPosition();
        itemChildClickListener.onItemChildClick(view, getItem(position), position);
    }

    public interface OnItemClickListener<M> {
        void onItemClick(int viewId, M item, int position);
    }

    public interface OnItemChildClickListener<M> {
        void onItemChildClick(View view, M item, int position);
    }
}
