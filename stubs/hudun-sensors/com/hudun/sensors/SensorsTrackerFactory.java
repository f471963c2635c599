// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): it keeps
// the tracked events in memory and sends nothing.
package com.hudun.sensors;

import android.content.Context;

public final class SensorsTrackerFactory {
    private static SensorsTracker tracker;

    private SensorsTrackerFactory() {}

    public static synchronized SensorsTracker createInstance(Context context, boolean debug, UrlManager urlManager) {
        tracker = new SensorsTracker(debug, urlManager);
        return tracker;
    }

    /** The tracker made by createInstance; before that, one that only records. */
    public static synchronized SensorsTracker getSensorsTracker() {
        if (tracker == null) {
            tracker = new SensorsTracker(false, UrlManager.builder().build());
        }
        return tracker;
    }
}
