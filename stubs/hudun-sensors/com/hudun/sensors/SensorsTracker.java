// Stand-in for the vendor's Sensors analytics tracker (com.hudun.sensors, not served): each call
// is kept in memory as "name" or "name:value"; nothing leaves the device.
package com.hudun.sensors;

import com.hudun.sensors.bean.HdContextProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SensorsTracker {
    private final boolean debug;
    private final UrlManager urlManager;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private boolean adsAnalysMode;

    SensorsTracker(boolean debug, UrlManager urlManager) {
        this.debug = debug;
        this.urlManager = urlManager;
    }

    public void isOpenAdsAnalysMode(boolean open) {
        adsAnalysMode = open;
    }

    public void trackLaunch(Object source, HdContextProperties properties) {
        events.add("launch");
    }

    public void trackOAID(String oaid) {
        events.add("oaid:" + oaid);
    }

    public void trackActivity(String channelKey, HdContextProperties properties) {
        events.add("activity:" + channelKey);
    }

    /** The calls recorded so far, oldest first. */
    public List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
