package app.analytics

import com.hd.trans.track.TrackerListener

/**
 * Forwards tracking callbacks to Analytics. Clicks become trackEvent calls carrying the path, or
 * the position and element, views become trackPage calls, and counts are ignored.
 */
open class TrackerEventListener: TrackerListener {


    override fun click(eventName: String, path: String) {
        Analytics.trackEvent(eventName, element = path)
    }

    override fun count(eventName: String, eventCount: String) {

    }

    override fun click(eventName: String, postion: String, element: String) {
        Analytics.trackEvent(eventName, from = postion, element = element)
    }

    override fun view(viewName: String) {
        Analytics.trackPage(viewName = viewName)
    }
}
