// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): how the user signed in.
package com.hudun.sensors.bean;

public enum HdLoginType { OneKeyLogin, Mobilephone, Weixin }
