/*
 * Draws a column of letter labels, each given an equal slice of the view's height, and turns
 * touches into letter picks. setLetterList replaces the letters and redraws. onTouchEvent maps the
 * finger's height through indexAt to a slot and keeps it in touchedIndex. It then tells the
 * listener and redraws, and onDraw colours that slot blue. Lifting or cancelling the touch clears
 * the pick.
 */
package com.hd.trans.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index beside the language list: the letters drawn top to bottom; touching or sliding
 * over one reports it.
 */
public class LetterSlideView extends View {

    public interface OnTouchingChangedListener {
        void onTouchingChanged(String letter);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingChangedListener listener;
    /**
     * -1 means no letter is picked, and onDraw then paints every letter grey.
     */
    private int touchedIndex = -1;

    public LetterSlideView(Context context) {
        this(context, null);
    }

    public LetterSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is 11 scaled pixels, so the labels follow the user's font size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetterList(List<String> list) {
        letters.clear();
        if (list != null) {
            letters.addAll(list);
        }
        invalidate();
    }

    public void setOnTouchingChangedListener(OnTouchingChangedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // With a height of 260 and 26 letters, each slot is 10 pixels tall; an empty list gives 0,
        // which indexAt treats as nothing to hit.
        return letters.isEmpty() ? 0 : (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#1C81FF") : Color.parseColor("#666666"));
            // The baseline sits a third of the text size below the slot's middle, which puts the
            // glyphs roughly centred in their slot.
            canvas.drawText(letters.get(i), getWidth() / 2f, h * i + h / 2f + paint.getTextSize() / 3f, paint);
        }
    }

    /** The letter at a height of the view, or -1 outside the letters. */
    public int indexAt(float y) {
        float h = itemHeight();
        if (h <= 0) return -1;
        // With 10-pixel slots, y = 35 truncates to index 3; a y less than one slot above the top
        // also truncates toward zero, to 0.
        int index = (int) (y / h);
        return index < 0 || index >= letters.size() ? -1 : index;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = indexAt(event.getY());
                // The listener fires only when the slot changes, so sliding within one letter
                // reports it once; the reset on ACTION_UP lets a new touch report the same letter
                // again.
                if (index != -1 && index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onTouchingChanged(letters.get(index));
                    }
                    invalidate();
                }
                // Consuming ACTION_DOWN keeps the ACTION_MOVE events of the same gesture coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
