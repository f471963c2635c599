package app.main.core.analytics

/**
 * 空 Runnable
 */
object EmptyRunnable : Runnable {
    /**
     * Intentionally does nothing; posted only as a delayed no-op.
     */
    override fun run() {
        // empty
    }
}
