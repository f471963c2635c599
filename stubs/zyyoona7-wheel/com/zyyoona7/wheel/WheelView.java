/*
 * Stand-in for zyyoona7's WheelView (com.zyyoona7:wheelview, JCenter only; not served).
 * Only the members the app calls: the data list, the selected position and item, the listener told
 * of each item a drag settles on, and the item-to-text hook that the app's LangWheelView overrides. It draws the selected item's text; a
 * vertical drag turns the wheel an item per item height (twice the text size) the finger moves, up
 * for the next items; there is no fling or 3D wheel.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    private final List<T> data = new ArrayList<>();
    private int selectedItemPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private int downPosition;
    private OnItemSelectedListener<T> onItemSelectedListener;

    /** Told of the item the wheel turns to under the finger. */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selectedItemPosition = 0;
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size()) {
            selectedItemPosition = position;
            invalidate();
        }
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedItemPosition);
    }

    /** The text shown for an item; subclasses format their own items. */
    protected String getDataText(Object item) {
        return item == null ? "" : item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downPosition = selectedItemPosition;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            int steps = Math.round((downY - event.getY()) / (2 * paint.getTextSize()));
            int before = selectedItemPosition;
            setSelectedItemPosition(Math.max(0, Math.min(data.size() - 1, downPosition + steps)));
            if (selectedItemPosition != before && onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(selectedItemPosition), selectedItemPosition);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        T item = getSelectedItemData();
        if (item != null) {
            canvas.drawText(getDataText(item), getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
