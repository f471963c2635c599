/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseNodeAdapter (JitPack only): shows a list of nodes with their
 * children flattened after them, each kind of node drawn by the provider registered for its view type.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseNodeAdapter extends BaseQuickAdapter<BaseNode, BaseViewHolder> {
    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();

    public BaseNodeAdapter() {
        super(0);
    }

    /** The view type of the node at position in the flattened list. */
    protected abstract int getItemType(List<BaseNode> data, int position);

    private void register(BaseNodeProvider provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    public void addNodeProvider(BaseNodeProvider provider) {
        register(provider);
    }

    public void addFullSpanNodeProvider(BaseNodeProvider provider) {
        register(provider);
    }

    public void addFooterNodeProvider(BaseNodeProvider provider) {
        register(provider);
    }

    private static void flatten(Collection<? extends BaseNode> nodes, List<BaseNode> out) {
        for (BaseNode node : nodes) {
            if (node == null) continue;
            out.add(node);
            List<BaseNode> children = node.getChildNode();
            if (children != null && !children.isEmpty()) {
                flatten(children, out);
            }
        }
    }

    /** Shows the nodes of list (entries that are no BaseNode are skipped), children flattened in. */
    public void setNewData(List<?> list) {
        List<BaseNode> nodes = new ArrayList<>();
        List<BaseNode> flat = new ArrayList<>();
        if (list != null) {
            for (Object o : list) if (o instanceof BaseNode) nodes.add((BaseNode) o);
            flatten(nodes, flat);
        }
        setNewInstance(flat);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseNodeProvider provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no provider for view type " + viewType);
        }
        provider.setContext(parent.getContext());
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BaseNodeProvider provider = providers.get(holder.getItemViewType());
        if (provider != null) {
            // As in the library: an item click goes to the adapter's item click listener when one is
            // set, else to the node's provider.
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getBindingAdapterPosition();
                if (p == RecyclerView.NO_POSITION) return;
                if (getOnItemClickListener() != null) getOnItemClickListener().onItemClick(this, v, p);
                else provider.onClick(holder, v, getData().get(p), p);
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseNode item) {
        BaseNodeProvider provider = providers.get(holder.getItemViewType());
        if (provider != null) {
            provider.convert(holder, item);
        }
    }
}
