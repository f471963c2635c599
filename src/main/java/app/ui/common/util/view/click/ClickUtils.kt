package app.ui.common.util.view.click

import android.os.SystemClock

/**
 * The app-wide click gate of the base screens: a click less than [INTERVAL_MS] after the last
 * allowed one is refused.
 */
object ClickUtils {
    const val INTERVAL_MS = 500L
    private var lastClick = 0L

    /** True when the click may run (and starts a new interval); false for a click too soon after. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now >= lastClick && now - lastClick < INTERVAL_MS) return false
        lastClick = now
        return true
    }
}
