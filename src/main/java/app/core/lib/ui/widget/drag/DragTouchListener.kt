/*
 * Touch handling runs in three steps: a press records the finger's raw screen position and resets
 * the drag flag, each move shifts the view by the whole-pixel change since that position, and the
 * lift is passed to the callback whether or not the view moved.
 */
package app.core.lib.ui.widget.drag

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Moves the touched view with the finger (its layout position, so left and top follow). The
 * callback hears when a drag starts and gets the lifting touch.
 */
class DragTouchListener : View.OnTouchListener {

    interface DragCallback {
        fun onDragStart()
        fun onDragTouch(v: View, motionEvent: MotionEvent)
    }

    var callback: DragCallback? = null

    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // toInt drops the fraction, and lastX then advances by the applied dx only, so
                // remainders build up: moves of 0.6 and then 0.6 give dx 0, then 1 (1.2
                // truncated), leaving 0.2 for the next move.
                val dx = (event.rawX - lastX).toInt()
                val dy = (event.rawY - lastY).toInt()
                if (dx != 0 || dy != 0) {
                    if (!dragging) {
                        dragging = true
                        callback?.onDragStart()
                    }
                    v.offsetLeftAndRight(dx)
                    v.offsetTopAndBottom(dy)
                    lastX += dx
                    lastY += dy
                }
            }
            // Only the lift is reported; a cancelled gesture reaches no callback.
            MotionEvent.ACTION_UP -> callback?.onDragTouch(v, event)
        }
        // Returning true for every event, the press included, keeps move and lift events coming to
        // this listener, and the view's own onTouchEvent, clicks included, is skipped.
        return true
    }
}
