// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): the outcome of a sign-in.
package com.hudun.sensors.bean;

public enum HdLoginResult { Success, Fail }
