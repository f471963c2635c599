/*
 * A ScrollView that takes the touch stream from its children once the finger has moved vertically
 * farther than the system touch slop, so vertical drags scroll this view rather than a child.
 */
package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollView extends ScrollView {

    public int lastTouchY;
    public int touchSlop;

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    private void setSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int touchX = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is stored so the distance is measured against the screen, not
                // against a view that may itself be moving.
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                touchX = (int) ev.getRawY() - lastTouchY;
                // With a slop of 8 px, a 9 px drag returns true, and the rest of the gesture goes
                // to this view. Smaller moves fall through to ScrollView's own intercept check.
                if (Math.abs(touchX) > touchSlop) {
                    return true;
                }
            }

            case MotionEvent.ACTION_UP:
                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
