package com.hd.trans.network.bean;

/** The cloud-control file of an app version: whether free uses are switched on and how many. */
public class FreeTime {
    private boolean open;
    private int times;

    public boolean isOpen() {
        return open;
    }

    public int getTimes() {
        return times;
    }
}
