package com.hello7890.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Part of the com.hello7890.adapter stand-in: the RecyclerView adapter showing one
 * {@link BindingItemProvider}'s rows.
 */
public class ItemProviderAdapter extends RecyclerView.Adapter<ItemProviderAdapter.BindingHolder> {
    static final class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final BindingItemProvider<ViewDataBinding, Object> provider;

    @SuppressWarnings("unchecked")
    public ItemProviderAdapter(BindingItemProvider<?, ?> provider) {
        this.provider = (BindingItemProvider<ViewDataBinding, Object>) provider;
        this.provider.adapter = this;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder(provider.createBinding(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        provider.bindRow(holder.binding, position);
    }

    @Override
    public int getItemCount() {
        return provider.getCount();
    }
}
