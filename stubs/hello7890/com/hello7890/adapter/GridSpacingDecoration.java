package com.hello7890.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hello7890.adapter.decoration.SpanOffsetCalculator;

/**
 * Part of the com.hello7890.adapter stand-in: equal gaps between the columns of a grid showing a
 * {@link BindingItemProvider}, with the given margin at the outer edges.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final BindingItemProvider<?, ?> provider;
    private int spacing;
    private final int edgeMargin;

    public GridSpacingDecoration(BindingItemProvider<?, ?> provider, int spacing, int edgeMargin) {
        this.provider = provider;
        this.spacing = spacing;
        this.edgeMargin = edgeMargin;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        if (position < 0 || position >= provider.getCount()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int[] offset = new SpanOffsetCalculator(spacing, edgeMargin).getOffsets(position, spanCount);
        outRect.set(offset[0], 0, offset[1], 0);
    }
}
