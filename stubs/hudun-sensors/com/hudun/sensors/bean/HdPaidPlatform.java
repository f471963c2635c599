// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): the platforms an order is paid on.
package com.hudun.sensors.bean;

public enum HdPaidPlatform { WeChatPay, Alipay }
