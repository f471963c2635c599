/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseNodeAdapter (JitPack only): lists a tree of
 * BaseNodes flat (each node, then its children) and binds each row through the provider of its view
 * type.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseNodeAdapter extends BaseQuickAdapter<BaseNode, BaseViewHolder> {
    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();

    public BaseNodeAdapter() {
        super(0, null);
    }

    protected abstract int getItemType(List<BaseNode> data, int position);

    public void addNodeProvider(BaseNodeProvider provider) {
        provider.attach(this);
        providers.put(provider.getItemViewType(), provider);
    }

    public void addFullSpanNodeProvider(BaseNodeProvider provider) {
        addNodeProvider(provider);
    }

    public void addFooterNodeProvider(BaseNodeProvider provider) {
        addNodeProvider(provider);
    }

    /** Replaces the rows with the nodes and, after each node, its children. */
    public void setNewData(Collection<?> nodes) {
        List<BaseNode> flat = new ArrayList<>();
        if (nodes != null) {
            for (Object node : nodes) {
                flatten((BaseNode) node, flat);
            }
        }
        setNewInstance(flat);
    }

    private static void flatten(BaseNode node, List<BaseNode> out) {
        if (node == null) return;
        out.add(node);
        List<BaseNode> children = node.getChildNode();
        if (children != null) {
            for (BaseNode child : children) {
                flatten(child, out);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseNodeProvider provider = providers.get(viewType);
        provider.context = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BaseNodeProvider provider = providers.get(holder.getItemViewType());
        if (provider != null && getOnItemClickListener() == null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getBindingAdapterPosition();
                if (p >= 0) provider.onClick(holder, v, getData().get(p), p);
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
