/*
 * A smooth scroller that lines up the target item's start edge with the list's start edge,
 * vertically and horizontally, so the item lands at the top or left.
 */
package app.ui.scroll;

import androidx.recyclerview.widget.LinearSmoothScroller;

import android.content.Context;

public class MenuSmoothScroller extends LinearSmoothScroller {

    public MenuSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
