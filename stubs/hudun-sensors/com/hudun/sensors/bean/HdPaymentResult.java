// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): payment outcomes.
package com.hudun.sensors.bean;

public enum HdPaymentResult { Success, Fail }
