/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.github.CymChad:BaseRecyclerViewAdapterHelper 3.x,
 * JitPack only): a RecyclerView adapter over a list, one item layout, an item click listener.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final List<Integer> childClickViewIds = new ArrayList<>();
    private boolean animationEnable;
    private AnimationType animationType;

    /** The item entrance animations the library offers; the stand-in records the choice only. */
    public enum AnimationType { AlphaIn, ScaleIn, SlideInBottom, SlideInLeft, SlideInRight }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return data;
    }

    public void setNewInstance(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void setData(int index, T item) {
        data.set(index, item);
        notifyItemChanged(index);
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /** Footers are not kept by this stand-in: nothing to show or remove. */
    public void setFooterWithEmptyEnable(boolean enable) {
    }

    public void removeAllFooterView() {
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Always 0 in this stub, which keeps no header views, unlike the library, which counts a
     * header layout once one is added.
     */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    public boolean getAnimationEnable() {
        return animationEnable;
    }

    public void setAnimationWithDefault(AnimationType type) {
        animationEnable = true;
        animationType = type;
    }

    /** The library's view type of the empty view. */
    public static final int EMPTY_VIEW = 0x10000555;
    private int emptyLayoutResId;

    /** Shows layoutResId as the list's only row while the list has no data. */
    public void setEmptyView(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return emptyLayoutResId != 0 && data.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? EMPTY_VIEW : super.getItemViewType(position);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            return (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(emptyLayoutResId, parent, false));
        }
        return (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (showsEmpty()) return;
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(this, v, p);
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int p = holder.getBindingAdapterPosition();
                return p != RecyclerView.NO_POSITION && onItemLongClickListener.onItemLongClick(this, v, p);
            });
        }
        if (onItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                android.view.View child = holder.itemView.findViewById(id);
                if (child != null) {
                    child.setOnClickListener(v -> {
                        int p = holder.getBindingAdapterPosition();
                        if (p != RecyclerView.NO_POSITION) onItemChildClickListener.onItemChildClick(this, v, p);
                    });
                }
            }
        }
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts only the data rows, or the one empty row, unlike the library, which also counts
        // header, footer and load-more rows.
        return showsEmpty() ? 1 : data.size();
    }
}
