// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): the event kinds a property can be scoped to.
package com.hudun.sensors.bean;

public enum HdEvent { HdEventView, HdEventCashier, Payment, Order }
