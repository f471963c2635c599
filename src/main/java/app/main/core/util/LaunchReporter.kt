package app.main.core.util

import app.analytics.EventTracker

/**
 * Reports the home screen's first showing after a start, once per process.
 */
object LaunchReporter {
    private var reported = false

    /** [source] names what opened the home screen; null for a normal start. */
    @JvmStatic
    fun report(source: String?) {
        if (reported) return
        reported = true
        EventTracker.view(name = "首页", title = "启动", position = source ?: "")
    }
}
