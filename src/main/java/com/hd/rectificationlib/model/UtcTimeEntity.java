/*
 * Unlike the other response models, it has no code or message.
 */
package com.hd.rectificationlib.model;

/**
 * 服务器时间，单位秒
 */
public class UtcTimeEntity {
    private long utctime;

    public long getUtctime() {
        return utctime;
    }
}
