/*
 * A LinearLayout that reports through onTouch whether a touch gesture is in progress, without
 * consuming or changing any event.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class TouchKnownLinearLayoutCompat @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onTouch: ((Boolean) -> Unit)? = null

    /**
     * The callback runs before the event is delegated, so it fires even when no child handles the
     * touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                onTouch?.invoke(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onTouch?.invoke(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

}
