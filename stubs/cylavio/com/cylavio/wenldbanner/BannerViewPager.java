package com.cylavio.wenldbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavio.wenldbanner.holder.HolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Cylavio banner stand-in: the pages, side by side, one shown at a time; a swipe snaps to
 * a page. With canLoop the page after the last is the first; with autoScroll it turns a page every
 * three seconds.
 */
public class BannerViewPager extends RecyclerView {
    interface PageListener {
        void onPageSelected(int position);
    }

    private static final long AUTO_SCROLL_MS = 3000;

    public boolean canLoop;
    private boolean autoScroll;
    private int current;
    private List<?> data = new ArrayList<>();
    private CylavioBanner.OnItemClickListener itemClickListener;
    private final List<PageListener> pageListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll || getCount() < 2) return;
            int next = current + 1;
            setCurrentItem(next >= getCount() ? (canLoop ? 0 : current) : next);
            handler.postDelayed(this, AUTO_SCROLL_MS);
        }
    };

    public BannerViewPager(@NonNull Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        PagerSnapHelper snap = new PagerSnapHelper();
        snap.attachToRecyclerView(this);
        // A page the user swiped to becomes the current page (the indicator and the next turn follow it).
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                android.view.View page = state == SCROLL_STATE_IDLE ? snap.findSnapView(getLayoutManager()) : null;
                int position = page == null ? NO_POSITION : getChildAdapterPosition(page);
                if (position != NO_POSITION && position != current) setCurrentItem(position);
            }
        });
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public boolean getCanLoop() {
        return canLoop;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        handler.removeCallbacks(turnPage);
        if (autoScroll) handler.postDelayed(turnPage, AUTO_SCROLL_MS);
    }

    public boolean getAutoScroll() {
        return autoScroll;
    }

    public int getCount() {
        return data.size();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int position) {
        if (position < 0 || position >= getCount()) return;
        current = position;
        scrollToPosition(position);
        for (PageListener listener : pageListeners) listener.onPageSelected(position);
    }

    void addPageListener(PageListener listener) {
        pageListeners.add(listener);
    }

    void setOnItemClickListener(CylavioBanner.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    <T> void setPages(HolderCreator<T> creator, List<T> pages) {
        data = pages;
        current = 0;
        setAdapter(new Adapter<com.cylavio.wenldbanner.holder.ViewHolder>() {
            @NonNull
            @Override
            public com.cylavio.wenldbanner.holder.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                com.cylavio.wenldbanner.holder.ViewHolder holder = creator.createHolder(parent.getContext(), parent, 0, viewType);
                holder.itemView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull com.cylavio.wenldbanner.holder.ViewHolder holder, int position) {
                creator.bind(holder.itemView.getContext(), holder, position, pages.get(position));
                holder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(holder.getBindingAdapterPosition());
                });
            }

            @Override
            public int getItemViewType(int position) {
                return creator.getViewType(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
