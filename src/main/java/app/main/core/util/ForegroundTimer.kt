package app.main.core.util

import android.os.SystemClock

/**
 * Measures how long the home screen has been in the foreground: [resume] starts a stretch,
 * [pause] adds it to [totalMillis].
 */
object ForegroundTimer {
    private var resumedAt = 0L

    @JvmStatic
    var totalMillis = 0L
        private set

    @JvmStatic
    fun resume() {
        resumedAt = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun pause() {
        if (resumedAt != 0L) {
            totalMillis += SystemClock.elapsedRealtime() - resumedAt
            resumedAt = 0L
        }
    }
}
