/*
 * Lets smoothScrollToPosition run through a SnapScroller instead of the stock scroller, with the
 * speed taken from this manager's public field each time a scroll starts.
 */
package com.elretra.frame.views.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.widget.scroll.SnapScroller;

public class AdjustLinearLayoutManager extends LinearLayoutManager {

    /**
     * Can be changed at any time; only scrolls started afterward pick up the new value.
     */
    public float millisecondsPerInch = 800f;

    /**
     * 控制recyclerview:smoothScrollToPosition（）的滑动速度
     */
    public AdjustLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The speed is passed through a static SnapScroller field shared by every instance, so it
        // is written just before the scroller is built.
        SnapScroller.millisecondsPerInch = millisecondsPerInch;
        RecyclerView.SmoothScroller linearSmoothScroller =
                new SnapScroller(recyclerView.getContext(), 0);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
