/*
 * Reports failure (-1) to the callback when run after the init timeout.
 */
package app.analytics

class TimeoutRunnable(private val callback: ((Int) -> Unit)?) : Runnable {
    override fun run() {
        callback?.invoke(-1)
    }
}
