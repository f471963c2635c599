package com.hd.trans.framework.tools;

/**
 * An EventBus message: a code and the data that goes with it.
 */
public class HuDunEvent<T> {
    private final int eventCode;
    private final T data;

    public HuDunEvent(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
