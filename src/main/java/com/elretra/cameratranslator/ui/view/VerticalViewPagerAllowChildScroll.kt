/*
 * A ViewPager made vertical by swapping each touch event's coordinates before the horizontal pager
 * logic sees it, and by a transformer that cancels the horizontal slide and moves pages
 * vertically. When the current page in views is a ScrollView, interception first depends on
 * whether that ScrollView can still scroll in the drag direction. views must be set, indexed like
 * the pager's items, before touches arrive.
 */
package com.elretra.cameratranslator.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

import androidx.viewpager.widget.ViewPager

class VerticalViewPagerAllowChildScroll : ViewPager {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // reverse drawing order so pages stack in the order we need
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * Holds the Y of the last ACTION_DOWN on a ScrollView page, and each move is measured from it
     * rather than from the previous move.
     */
    var lastTouchY = 0f

    var views: List<View>? = null

    fun setChildScrollAble(childScrollAble: Boolean) {}

    // swaps x and y so the horizontal pager logic handles vertical swipes
    fun rotateEvent(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        // On a 1080x1920 pager, (100, 960) becomes (540, about 177.8), and applying the swap twice
        // returns the original point.
        ev.setLocation(ev.y / height * width, ev.x / width * height)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (views!![currentItem] is ScrollView) {

            val curReciver = views!![currentItem] as ScrollView
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchY = ev.getY(0)
                }
                MotionEvent.ACTION_MOVE -> {
                    when {
                        ev.y - lastTouchY > 0 -> {
                            // For a downward drag, the pager takes the gesture only once the
                            // ScrollView is at its top.
                            return !curReciver.canScrollVertically(-1)
                        }
                        ev.y - lastTouchY < 0 -> {
                            return !curReciver.canScrollVertically(1)
                        }
                    }
                }
            }

        }
        rotateEvent(ev)
        val b = super.onInterceptTouchEvent(ev)
        // The event is changed in place, so it is swapped back before children receive it.
        rotateEvent(ev)
        return b
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        rotateEvent(ev)
        return super.onTouchEvent(ev)
    }

    class VerticalPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            when {
                // Pages more than one page away are hidden.
                position < -1 -> {
                    view.alpha = 0f
                }
                position <= 1 -> {
                    view.alpha = 1f

                    // counteract the default slide transition
                    view.translationX = view.width * -position

                    //set Y position to swipe in from top
                    val yPosition = position * view.height
                    view.translationY = yPosition
                }

                else -> {
                    // this page is way off-screen
                    view.alpha = 0f
                }
            }
        }
    }
}
