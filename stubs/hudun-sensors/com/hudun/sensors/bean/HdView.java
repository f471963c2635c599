// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): a page view event.
package com.hudun.sensors.bean;

public class HdView {
    public String hd_aname;
    public String hd_name;
    public String hd_title;
    public String hd_position;
}
