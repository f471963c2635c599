/*
 * Reserves space around each item in a grid list and paints thin lines below items and between
 * columns. getItemOffsets takes the left and right insets from SpanOffsetCalculator, adds
 * dividerSize at the bottom, and then lets subclasses adjust the result through applyExtraOffsets.
 * onDrawOver paints over the children using the same row rules. Adapter positions are shifted by
 * the header count and checked with isValidPosition, so only data items get space or lines.
 * skipLastRow removes both the bottom space and the bottom line of the final row.
 */
package app.widget.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hello7890.adapter.ViewModule;
import com.hello7890.adapter.decoration.SpanOffsetCalculator;

/**
 * 适用GridLayoutManager的分割线，绘制item的底部和右侧分割线。
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    public ViewModule<?> adapter;     // 关联的适配器
    public final SpanOffsetCalculator spanOffsetCalculator;
    public int dividerSize = 1;         // 分割线Size
    /**
     * The constructors copy this into paint, so changing it later leaves paint unchanged.
     */
    public int dividerColor = Color.parseColor("#dddddd");
    public Paint paint;              // 分割线paint
    public boolean skipLastRow;         // 不对最后一行画底部分割线

    /**
     * Padded drawing limits, refreshed on each onDrawOver and used to clip every line.
     */
    public int top;
    public int bottom;

    /**
     * Same as the three-argument form with an edge margin of 0.
     */
    public GridDividerDecoration(ViewModule<?> adapter, int dividerSize) {
        this.adapter = adapter;
        this.dividerSize = dividerSize;
        spanOffsetCalculator = new SpanOffsetCalculator(dividerSize, 0);
        paint = new Paint();
        paint.setColor(dividerColor);
    }

    public GridDividerDecoration(ViewModule<?> adapter, int dividerSize, int edgeMargin) {
        this.adapter = adapter;
        this.dividerSize = dividerSize;
        spanOffsetCalculator = new SpanOffsetCalculator(dividerSize, edgeMargin);
        paint = new Paint();
        paint.setColor(dividerColor);
    }

    /**
     * True only when data exists, the item at that index is non-null and the index is within
     * 0..dataCount-1.
     */
    public boolean isValidPosition(int realPosition) {
        if (adapter.getDataCount() == 0) return false;
        if (adapter.getItem(realPosition) == null) return false;
        return realPosition >= 0 && realPosition < adapter.getDataCount();
    }

    /**
     * An item is in the last row when its index reaches the first index of the final, possibly
     * partial, row. Example: 8 items in 3 columns give m = 7 % 3 = 1 and a bound of 6, so items 6
     * and 7 are in the last row.
     */
    public boolean isNotLastRow(int realPosition) {
        int spanCount = adapter.getSpanCount();
        if (spanCount == 1) {   //纵向时跟list一样
            return realPosition < adapter.getDataCount() - 1;
        }
        int m = (adapter.getDataCount() - 1) % spanCount;
        return realPosition < adapter.getDataCount() - 1 - m;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Subtracting the header count gives the data index that every row and column check uses.
        int realPosition = position - adapter.getHeaderCount();
        if (!isValidPosition(realPosition)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = adapter.getSpanCount();
        // offset[0] becomes the left inset and offset[1] the right inset.
        int[] offset = spanOffsetCalculator.getOffsets(realPosition, spanCount);
        // Side insets come from the calculator. Bottom space is reserved unless skipLastRow is
        // set and the item is in the last row.
        outRect.set(offset[0], 0, offset[1], !skipLastRow || isNotLastRow(realPosition) ? dividerSize : 0);
        // Runs last, so a subclass can overwrite any side set above.
        applyExtraOffsets(outRect, realPosition);
    }

    public void applyExtraOffsets(Rect outRect, int realPosition) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A divider size of 0 means nothing is painted.
        if (dividerSize == 0) return;
        top = parent.getPaddingTop();
        bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int realPosition = position - adapter.getHeaderCount();
            if (!isValidPosition(realPosition)) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int spanCount = adapter.getSpanCount();
            int itemCount = adapter.getDataCount();

            int left = child.getLeft();
            int right = child.getRight();

            // The bottom line starts below the child's bottom margin, is dividerSize tall and is
            // clipped to the padded area.
            int itemTop = child.getBottom() + layoutParams.bottomMargin;
            int itemBottom = itemTop + dividerSize;
            if (itemTop < top) {
                itemTop = top;
            }
            if (itemBottom > bottom) {
                itemBottom = bottom;
            }

            // draw bottom
            if (itemTop < itemBottom && (!skipLastRow || isNotLastRow(realPosition))) {
                c.drawRect(left, itemTop, right, itemBottom, paint);
            }
            // The right line starts at the child's top and is clipped in the same way.
            itemTop = child.getTop();
            // 非最后一行时，右侧分割线延伸到底部分割线的下沿
            if (!isNotLastRow(realPosition)) {
                itemBottom = child.getBottom();
            }
            if (itemTop < top) {
                itemTop = top;
            }
            if (itemBottom > bottom) {
                itemBottom = bottom;
            }
            if (itemTop < itemBottom) {
                //draw right
                boolean hasRight = spanCount > 1 && realPosition % spanCount != spanCount - 1;
                if (!hasRight) continue;
                c.drawRect(right, itemTop, right + dividerSize, itemBottom, paint);
            }
        }
    }

}
