package common

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, 10 ms of its clock at a time, until [done] holds (at most ~1000 rounds); asserts nothing itself, unless [what] is given: then it fails with [what] if [done] still does not hold. */
fun idleUntil(what: String? = null, done: () -> Boolean) {
    for (i in 0 until 1000) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
    if (what != null) assertTrue(what, done())
}

/** Runs the main looper's due messages without moving its clock, until [done] holds; fails with [what] if it does not within 10 s of wall-clock time. [done] may take what it checks for (as nextStartedActivity does): once it holds it is not asked again. */
fun await(what: String = "timed out", done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    var held = done()
    while (!held && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
        held = done()
    }
    assertTrue(what, held)
}

/** The Enter key pressed and let go on [view], as a keyboard sends it. */
fun pressEnter(view: android.view.View) {
    view.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER))
    view.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER))
}

/** A finger down and up on the middle of [view], dispatched to its window's root as a user's tap comes (a second after the last, so the app's 500 ms click gates let it through). */
fun touch(view: android.view.View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val t = android.os.SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
