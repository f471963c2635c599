/*
 * Reserves only horizontal space between grid items; top and bottom are always 0.
 * SpanOffsetCalculator supplies the left and right insets from the column gap and the edge margin,
 * and the setters replace the calculator whenever either value changes.
 */
package app.widget.adapter.decoration;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hello7890.adapter.ViewModule;
import com.hello7890.adapter.decoration.SpanOffsetCalculator;

/**
 * 通过高度为零，来设定宽度动态留空，同时适用在最左和最右。
 */

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int dividerSize = 1;
    public int dividerColor = Color.parseColor("#dddddd");
    public Paint paint;
    public ViewModule<?> adapter;
    public SpanOffsetCalculator spanOffsetCalculator;
    /**
     * Kept so setSpacing can rebuild the calculator with the current edge margin.
     */
    private int edgeMargin;

    public GridSpacingDecoration(ViewModule<?> adapter, int dividerSize, int edgeMargin) {
        this.adapter = adapter;
        this.dividerSize = dividerSize;
        this.edgeMargin = edgeMargin;
        spanOffsetCalculator = new SpanOffsetCalculator(dividerSize, edgeMargin);
        paint = new Paint();
        paint.setColor(dividerColor);
    }

    /** Sets the gap between columns; the outer margin stays. */
    public void setSpacing(int spacing) {
        dividerSize = spacing;
        // Replacing the calculator makes later getItemOffsets calls use both current values.
        spanOffsetCalculator = new SpanOffsetCalculator(spacing, edgeMargin);
    }

    /** Sets the outer margin at the grid's left and right edges; the gap between columns stays. */
    public void setEdgeSpacing(int edge) {
        edgeMargin = edge;
        // Uses the stored dividerSize, so the column gap set earlier stays.
        spanOffsetCalculator = new SpanOffsetCalculator(dividerSize, edge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int realPosition = position - adapter.getHeaderCount();
        // Same test as GridDividerDecoration.isValidPosition; any position that fails it gets zero
        // insets.
        boolean valid = adapter.getDataCount() != 0
                && adapter.getItem(realPosition) != null
                && realPosition >= 0
                && realPosition < adapter.getDataCount();
        if (valid) {
            int[] offset = spanOffsetCalculator.getOffsets(realPosition, adapter.getSpanCount());
            // Only the left and right sides come from the calculator.
            outRect.set(offset[0], 0, offset[1], 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
