// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): the outcome of a timed task.
package com.hudun.sensors.bean;

public enum HdTaskResult { Success, Fail }
