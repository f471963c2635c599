/*
 * Makes smooth scrolling in a linear RecyclerView layout stop with the target item centered in the
 * visible area, not just brought into view. smoothScrollToPosition builds a CenterSmoothScroller
 * for each request. That scroller's two overrides then set where the item stops and how fast it
 * moves.
 */
package com.elretra.frame.views;

import androidx.recyclerview.widget.LinearSmoothScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller is built from the RecyclerView's context, so its speed comes from that
        // display's density.
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Moves the target so that its center lines up with the center of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Both centers use integer division. For example, a box of 0..1000 and a view of
            // 100..300 give 500 - 200 = 300, so the view moves 300 pixels toward the end.
            // snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The result is milliseconds per pixel. At 400 dpi it gives 0.25 ms per pixel, so 1000
            // pixels take about 250 ms.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
