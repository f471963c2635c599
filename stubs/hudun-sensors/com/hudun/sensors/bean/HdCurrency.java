// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): currencies.
package com.hudun.sensors.bean;

public enum HdCurrency { CNY }
