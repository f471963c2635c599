// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): a click event.
package com.hudun.sensors.bean;

public class HdClick {
    public String hd_title;
    public String hd_tab_name;
    public String hd_aname;
    public String hd_name;
    public Integer hd_banner_index;
    public String hd_module;
    public HdClickType hd_click_type;
}
