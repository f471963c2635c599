/*
 * Paints one rounded background behind the valid items on screen and adds extra space above the
 * first row and below the last row. Columns get no gaps, and only the edge margin is set. onDraw
 * spans the background from the first to the last laid-out valid child and takes paint, color and
 * radius from ColoredTag. Corners on a side are squared off when the visible block starts away
 * from the first column or ends before the final row, and that edge lies inside the padded area.
 */
package app.widget.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.view.label.ColoredTag;
import app.widget.adapter.BaseAdapter2;

/**
 * 在可见item的后面绘制圆角背景。
 */
public class RoundedDividerDecoration extends GridDividerDecoration {

    public int offset; // 首行顶部和末行底部的偏移
    /**
     * Padded top and bottom edges of the parent, refreshed on every onDraw to decide whether
     * corners get squared.
     */
    public int bottomLimit;
    public int topLimit;
    /**
     * Background bounds, allocated once and rewritten on each draw.
     */
    public RectF rectF;

    /**
     * Example: offset 8 and padding 4 give 12 of edge margin and row offset, 8 of side inset for
     * the background and 4 of spill above and below the items.
     */
    public RoundedDividerDecoration(BaseAdapter2 adapter, int offset, int padding) {
        super(adapter, 0, offset+padding);
        this.skipLastRow = true;
        this.offset = offset + padding;
        this.horizontalInset = offset;
        this.verticalInset = padding;
        rectF = new RectF();
    }
    public int verticalInset;
    public int horizontalInset;

    @Override
    public void applyExtraOffsets(Rect outRect, int realPosition) {
        // True only in the first row: for non-negative p, p <= p % spanCount holds just when p <
        // spanCount, so with 3 columns 2 <= 2 passes but 3 <= 0 fails.
        if (realPosition <= realPosition % adapter.getSpanCount())
            outRect.top = offset;
        // The base class already set this bottom to 0 because skipLastRow is set, and this
        // replaces it.
        if (!isNotLastRow(realPosition))
            outRect.bottom = offset;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int firstPos = 0;
        int lastPos = 0;
        View fisrt = null;
        View last = null;
        // Horizontal bounds are computed on every draw, so they follow the current layout.
        rectF.left = parent.getLeft() + parent.getPaddingLeft();
        rectF.right = parent.getRight() - parent.getPaddingRight();
        rectF.left += horizontalInset;
        rectF.right -= horizontalInset;
        topLimit = parent.getPaddingTop();
        bottomLimit = parent.getHeight() - parent.getPaddingBottom();
        // Keeps the first and last valid children in child order and ignores headers and other
        // invalid positions.
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int realPosition = position - adapter.headerCount;
            if (isValidPosition(realPosition)) {
                if (fisrt == null) {
                    fisrt = child;
                    firstPos = realPosition;
                }
                last = child;
                lastPos = realPosition;
            }
        }
        // Nothing is drawn when no valid item is laid out.
        if (fisrt == null || last == null) {
            return;
        }
        int rectTop = fisrt.getTop() - verticalInset;
        int rectBottom = last.getBottom() + verticalInset;
        rectF.top = rectTop;
        rectF.bottom = rectBottom;
        boolean skipTop = false;
        boolean skipBottom = false;
        // Top corners are squared only when the top edge is below the padding and the first
        // visible item is not in the first column.
        if (rectTop > topLimit)
            skipTop = firstPos % adapter.getSpanCount() != 0;
        // Bottom corners are squared only when the block ends above the bottom padding and its
        // last item is not in the final row.
        if (rectBottom < bottomLimit)
            skipBottom = isNotLastRow(lastPos);
        // 用ColoredTag的画笔和圆角绘制背景，再用直角覆盖需要跳过一侧的两个圆角
        ColoredTag tag = (ColoredTag) this;
        tag.fillPaint.setColor(tag.fillColor);
        Paint tagPaint = tag.fillPaint;
        int radius = tag.cornerRadius;
        c.drawRoundRect(rectF, radius, radius, tagPaint);
        RectF corner = new RectF();
        int height = (int) (rectF.bottom - rectF.top);
        // Clamps the square to the block height, so a radius of 24 on a block 16 tall gives
        // 16-by-16 squares.
        int cornerSize = radius > height ? height : radius;
        corner.left = rectF.left;
        corner.top = rectF.top;
        corner.right = corner.left + cornerSize;
        corner.bottom = corner.top + cornerSize;
        if (skipTop)
            c.drawRect(corner, tagPaint);
        Log.d("DrawUtils", "[" + corner + "], rectF = [" + rectF + "]");
        // Moves the square to the top-right corner.
        corner.top = rectF.top;
        corner.right = rectF.right;
        corner.bottom = corner.top + cornerSize;
        corner.left = corner.right - cornerSize;
        if (skipTop && rectF.top < rectF.bottom) {
            c.drawRect(corner, tagPaint);
        }
        // Covers the bottom-right corner first, then the bottom-left one.
        if (skipBottom && rectF.top < rectF.bottom) {
            corner.bottom = rectF.bottom;
            corner.top = corner.bottom - cornerSize;
            c.drawRect(corner, tagPaint);
            corner.left = rectF.left;
            corner.right = corner.left + cornerSize;
            c.drawRect(corner, tagPaint);
        }
    }

}
