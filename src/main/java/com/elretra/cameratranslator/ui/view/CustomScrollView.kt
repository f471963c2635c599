/*
 * A ScrollView whose scrolling can be switched off. While canScroll is false, both touch handling
 * and interception return false, so it neither scrolls nor takes gestures from its children.
 * Otherwise it passes events to ScrollView unchanged.
 */
package com.elretra.cameratranslator.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView : ScrollView {
    /**
     * Checked on each touch event, so a change takes effect from the next event.
     */
    var canScroll = true

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    constructor(context: Context, attr: AttributeSet?): this(context, attr, 0)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (canScroll) {
            super.onTouchEvent(ev)
        } else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (canScroll) {
            super.onInterceptTouchEvent(ev)
        } else false
    }
}
