/*
 * Response type that adds one long utctime to the inherited code and message.
 */
package com.hd.trans.network.bean;

public class TimeResponse extends DataResponse{

    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long utctime;

    public long getUtctime() {
        return utctime;
    }

    public void setUtctime(long utctime) {
        this.utctime = utctime;
    }

    @Override
    public String toString() {
        return "TimeResponse{" +
                "utctime=" + utctime +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
