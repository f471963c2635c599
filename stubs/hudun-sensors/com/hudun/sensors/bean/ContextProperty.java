// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): the names of the extra event properties.
package com.hudun.sensors.bean;

public enum ContextProperty { AB, LABEL }
