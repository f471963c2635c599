/*
 * A ViewPager whose paging can be switched off: while locked is true it neither handles nor
 * intercepts touches, so they reach its children instead.
 */
package com.elretra.cameratranslator.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager {


    public ChildViewPager(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean locked = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        // An IllegalArgumentException from the superclass's gesture handling is logged and treated
        // as not intercepting, leaving the event to the children.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public void setLocked(boolean lock) {
        this.locked = lock;
    }
}
