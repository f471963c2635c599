/*
 * Provides a single shared runnable whose run method does nothing.
 */
package app.ui.dialog2

internal object NoOpRunnable : Runnable {
    override fun run() {}
}
