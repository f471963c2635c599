package app.analytics

/**
 * The app's analytics events, handed to [EventTracker].
 */
object Analytics {
    /** Receives the device identifiers looked up by [MiitHelper]. */
    object OaidListener : MiitHelper.IdsListener

    /** A click on [name]; [subName] names the item clicked within it, if any. */
    fun track(name: String, subName: String = "") {
        EventTracker.click(name, subName)
    }
}
