package common

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, 10 ms of its clock at a time, until [done] holds (at most ~1000 rounds); asserts nothing itself. */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 1000) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
}
