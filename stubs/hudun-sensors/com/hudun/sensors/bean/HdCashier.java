// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): a cashier (pay page) event.
package com.hudun.sensors.bean;

public class HdCashier {
    public String hd_name;
    public String hd_title;
    public String hd_subitem;
}
