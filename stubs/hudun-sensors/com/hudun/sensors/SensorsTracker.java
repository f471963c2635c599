// Stand-in for the vendor's Sensors analytics tracker (com.hudun.sensors, not served): each call
// is kept in memory as "name" or "name:value"; nothing leaves the device.
package com.hudun.sensors;

import com.hudun.sensors.bean.HdCashier;
import com.hudun.sensors.bean.HdClick;
import com.hudun.sensors.bean.HdContextProperties;
import com.hudun.sensors.bean.HdLoginResult;
import com.hudun.sensors.bean.HdLoginType;
import com.hudun.sensors.bean.HdOrder;
import com.hudun.sensors.bean.HdPayment;
import com.hudun.sensors.bean.HdTaskResult;
import com.hudun.sensors.bean.HdView;
import com.hudun.sensors.bean.SensorsUserProfile;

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

    public void trackLogin(SensorsUserProfile profile, HdLoginType type, String loginId, String reason,
            HdLoginResult result, HdContextProperties properties) {
        events.add("login:" + type + ":" + result);
    }

    public void trackHdEventClick(HdClick click, HdContextProperties properties) {
        events.add("click:" + click.hd_title + ":" + click.hd_name);
    }

    public void trackHdEventView(HdView view, HdContextProperties properties) {
        events.add("view:" + view.hd_title + ":" + view.hd_name);
    }

    public void trackHdEventCashier(HdCashier cashier, HdContextProperties properties) {
        events.add("cashier:" + cashier.hd_title + ":" + cashier.hd_name);
    }

    public void trackTask(String tag, String name, float seconds, HdTaskResult result, HdContextProperties properties) {
        events.add("task:" + name + ":" + result);
    }

    public void trackTask(String tag, float seconds, HdTaskResult result, HdContextProperties properties) {
        events.add("task:" + tag + ":" + result);
    }

    public void trackOrder(HdOrder order, HdContextProperties properties) {
        events.add("order:" + order.hd_order_id + ":" + order.hd_suit_id);
    }

    public void trackPayment(HdPayment payment, HdContextProperties properties) {
        events.add("payment:" + payment.hd_order_id + ":" + payment.hd_result);
    }

    /** The calls recorded so far, oldest first. */
    public List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
