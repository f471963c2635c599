package com.hd.trans.framework.tools;

/**
 * An EventBus message: a code and the data that goes with it.
 */
public class HuDunEvent<T> {
    private final int eventCode;
    private final T data;
    /** The class that posted the event, so a screen can ignore its own events; null if unknown. */
    public Class<?> fromCls;

    public HuDunEvent(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public HuDunEvent(int eventCode, T data, Class<?> fromCls) {
        this(eventCode, data);
        this.fromCls = fromCls;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
