package app.analytics

import android.content.Context
import com.hudun.sensors.SensorsTrackerFactory

/**
 * Sets analytics up for the user now in the session (RCLiveUser calls it on every user change). The
 * tracker reads the user's properties (login, VIP, group) from UserSessionManager with each event,
 * so all that is left here is to have the tracker in place.
 */
fun Context.initAnalytics() {
    SensorsTrackerFactory.getSensorsTracker()
}
