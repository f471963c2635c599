/*
 * Lets a user drag across a RecyclerView grid to select or deselect a run of media items, and
 * scrolls the list automatically while the finger is near the top or bottom edge.
 * onInterceptTouchEvent claims the gesture only once it becomes a clear horizontal drag, and
 * onTouchEvent then receives the later move events. The first item touched decides whether the
 * whole drag adds or removes items. Each new item reached sends the range from the previous item
 * to it to mediaVm.updateRange. Edge scrolling reposts a runnable on every animation frame until
 * the finger lifts, the gesture is cancelled or the finger leaves the edge zones.
 */
package com.elretra.album.ui

import androidx.core.view.ViewCompat
import app.album.preview.MediaListViewModel
import android.content.res.Resources
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * <p>
 *     列表拖动时批量更新选中状态，靠近上下边缘时自动滚动
 * </p>
 */
class ItemTouch(rv: RecyclerView, mMediaVm: MediaListViewModel): RecyclerView.OnItemTouchListener {
    /**
     * Set once, from the first intercepted event, to the list's height, and marks where the lower
     * scroll zone ends.
     */
    private var bottom = 0
    private val maxScrollSpeed = 16
    /**
     * 56dp converted to pixels; at density 3 each edge zone is 168 px tall.
     */
    val autoScrollDistance:Int
    /**
     * Adapter position where the last range update ended; -1 means no update has happened yet in
     * this gesture.
     */
    private var lastUpdatePosition = -1
    /**
     * Adapter position of the first item hit in this gesture; its selection state fixes
     * selectAction.
     */
    private var touchPosition = -1
    private var mediaVm = mMediaVm
    private var selectAction = OP.NONE

    private var recyclerView = rv
    init {
        autoScrollDistance = (56 * Resources.getSystem().displayMetrics.density).toInt()
        val manager = recyclerView.layoutManager as GridLayoutManager
    }

    private var touchSlop = 0
    init {
        val configuration = ViewConfiguration.get(rv.context)
        touchSlop = configuration.scaledTouchSlop
    }

    private var lastX = 0
    private var lastY = 0
    private var downX = 0
    private var downY = 0
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if(bottom == 0) bottom = rv.height
        when(e.action){
            MotionEvent.ACTION_DOWN->{
                lastX = e.x.toInt()
                lastY = e.y.toInt()
                downX = lastX
                downY = lastY
                return false
            }
            MotionEvent.ACTION_MOVE->{
                val x = e.x.toInt()
                val y = e.y.toInt()
                val deltaX = x-downX
                val deltaY = y-downY
                // Deltas are measured from the down point, not between consecutive events.
                lastX = x
                lastY = y

                // 横向滑动超过阈值时拦截
                val moveX = abs(deltaX) > abs(deltaY) && abs(deltaX) > touchSlop

                return moveX
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        when(e.action){
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{  //停用拖动
                // Stops auto-scroll and clears the per-gesture state so the next drag picks its
                // own anchor and action.
                recyclerView.removeCallbacks(runnable)
                lastUpdatePosition = -1
                touchPosition = -1
                selectAction = OP.NONE
            }
            MotionEvent.ACTION_MOVE->{
                val x = e.x
                val y = e.y
                val distance = y - lastY
                Log.d("ItemTouch", "isTriggerAutoScroll() called with: distance = $distance, x = $x, y = $y,mBottom = $bottom,mAutoScrollDistance = $autoScrollDistance")
                val absDistance = abs(distance)
                // 落入底部区间向下滚动，落入顶部区间向上滚动
                var direction = if (y >= bottom - autoScrollDistance) 1 else 0
                if (y <= autoScrollDistance) direction = -1
                if (direction != 0) {
                    scrollSpeed = maxScrollSpeed * direction
                    // Removing before posting keeps only one frame loop running, however many move
                    // events arrive.
                    recyclerView.removeCallbacks(runnable)
                    ViewCompat.postOnAnimation(recyclerView, runnable)
                } else {
                    recyclerView.removeCallbacks(runnable)
                }
                val movedOver = rv.findChildViewUnder(x, y)
                if (movedOver != null) {
                    val itemPosition = rv.getChildAdapterPosition(movedOver)
                    if (itemPosition != -1 && touchPosition ==-1) {
                        touchPosition = itemPosition
                        // headerCount is subtracted to turn adapter positions into item indexes;
                        // an item already selected makes the whole drag remove items.
                        val item = mediaVm.getItem(touchPosition - mediaVm.headerCount)
                        selectAction = if (item != null && mediaVm.selectedItems.contains(item)) {
                            OP.REMOVE
                        } else {
                            OP.ADD
                        }

                    }
                    if (itemPosition != -1 && itemPosition != lastUpdatePosition) {
                        // The first update starts at the touched item so that item is included;
                        // touching 5 and moving to 8 updates 5..8, then moving to 10 updates
                        // 8..10.
                        if(lastUpdatePosition == -1) lastUpdatePosition = touchPosition
                        Log.d("ItemTouch", "update() called with: lastUpdatePosition = $lastUpdatePosition, touchPosition = $itemPosition")
                        when (selectAction) {
                            OP.REMOVE -> {
                                mediaVm.updateRange(lastUpdatePosition - mediaVm.headerCount,itemPosition - mediaVm.headerCount,false)
                            }
                            OP.ADD -> {
                                mediaVm.updateRange(lastUpdatePosition - mediaVm.headerCount,itemPosition - mediaVm.headerCount,true)
                            }
                            else -> {

                            }
                        }
                        lastUpdatePosition = itemPosition
                    }
                }
                lastY = y.toInt()
            }
        }
    }
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
    private var scrollSpeed = 0
    // 自动滚动，每帧滚动一次
    private val runnable:Runnable = object:Runnable{
        override fun run() {
            // Clamps to ±maxScrollSpeed pixels per frame and reposts itself, so scrolling
            // continues until removeCallbacks is called.
            val speed = if (scrollSpeed > 0) min(scrollSpeed, maxScrollSpeed) else max(scrollSpeed, -maxScrollSpeed)
            recyclerView.scrollBy(0, speed)
            ViewCompat.postOnAnimation(recyclerView, this)
        }
    }

    enum class OP {
        NONE, REMOVE, ADD
    }
}
