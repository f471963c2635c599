/*
 * A grid layout manager whose smooth scrolling stops with the target item's start aligned to the
 * start of the visible area. smoothScrollToPosition creates a TopSmoothScroller for each request,
 * and that scroller's calculateDtToFit override sets the final offset.
 */
package com.elretra.frame.views;

import androidx.recyclerview.widget.LinearSmoothScroller;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TopLayoutManager extends GridLayoutManager {

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(recyclerView.getContext());
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }

    protected TopLayoutManager() {
        // The span count of 1 makes the grid lay items out in a single line, like a linear list.
        super(null, 1);
    }

    public static class TopSmoothScroller extends LinearSmoothScroller {

        public TopSmoothScroller(Context context) {
            super(context);
        }

        // Moves the target so that its start lines up with the start of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // For example, a box starting at 0 and a view starting at 350 give -350, moving the
            // view 350 pixels back toward the start. viewEnd and snapPreference are ignored.
            return boxStart - viewStart;
        }
    }
}
