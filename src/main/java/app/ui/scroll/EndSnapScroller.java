/*
 * A smooth scroller that, when scrolling to a position, lines up the target item's end edge with
 * the RecyclerView's end edge on both axes.
 */
package app.ui.scroll;

import androidx.recyclerview.widget.LinearSmoothScroller;

import android.content.Context;

public class EndSnapScroller extends LinearSmoothScroller {

    public EndSnapScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_END;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_END;
    }
}
