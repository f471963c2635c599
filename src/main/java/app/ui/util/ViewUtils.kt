package app.ui.util

import android.os.SystemClock
import android.view.View
import app.core.ui.view.setOnClick as throttledClick

/**
 * The small view helpers that the screens call as `ViewUtils.*`: visibility, the throttled click
 * of the bindings, and the app-wide repeat-click gate.
 */
object ViewUtils {
    private const val FAST_CLICK_MS = 500L
    private var lastClickTime = 0L

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** True when [view] is VISIBLE. */
    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    /** Runs [block] on a click, dropping repeats on the same view within the click interval. */
    @JvmStatic
    fun setOnClick(view: View, block: () -> Unit) {
        view.throttledClick(block)
    }

    /**
     * True when this click comes less than [FAST_CLICK_MS] after the last one let through (the
     * caller then skips its handler); false lets the click through and starts a new interval.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now >= lastClickTime && now - lastClickTime < FAST_CLICK_MS) {
            return true
        }
        lastClickTime = now
        return false
    }
}
