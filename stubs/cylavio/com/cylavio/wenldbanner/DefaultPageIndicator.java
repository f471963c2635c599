package com.cylavio.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Part of the Cylavio banner stand-in: one dot per page, the current page's dot drawn with the
 * second drawable of {@link #indicatorDrawables}, the others with the first.
 */
public class DefaultPageIndicator<T> extends LinearLayout {
    /** The dot drawables: normal, then selected. Set before {@link #init()}. */
    public int[] indicatorDrawables = new int[0];
    private int count;
    private int selected;

    public DefaultPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Applies the drawables to the dots. */
    public void init() {
        update();
    }

    void setCount(int count) {
        this.count = count;
        update();
    }

    void onPageSelected(int position) {
        selected = position;
        update();
    }

    private void update() {
        removeAllViews();
        if (indicatorDrawables.length < 2) return;
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == selected ? indicatorDrawables[1] : indicatorDrawables[0]);
            addView(dot);
        }
    }
}
