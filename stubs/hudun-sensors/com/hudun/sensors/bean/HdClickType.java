// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): the kind of a clicked element.
package com.hudun.sensors.bean;

public enum HdClickType { Button }
