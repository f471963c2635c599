package com.hd.trans.db.bean;

/**
 * The free uses left of one limited function (its limit code, e.g. 1027 voice translation): a
 * number of uses (count) or, for timed functions, milliseconds (time).
 */
public class Limit4UseBean {
    private Long id;
    private int code;
    private int count;
    private long time;

    public Limit4UseBean(Long id, int code, int count, long time) {
        this.id = id;
        this.code = code;
        this.count = count;
        this.time = time;
    }

    public Limit4UseBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
