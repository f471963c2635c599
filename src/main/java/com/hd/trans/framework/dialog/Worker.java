package com.hd.trans.framework.dialog;

import app.dialog.listener.RecordMenuAction;

/** One row of the record menu: its icon, its word and what it does. */
public class Worker {
    public final int headRes;
    public final String name;
    public final RecordMenuAction action;

    public Worker(int headRes, String name, RecordMenuAction action) {
        this.headRes = headRes;
        this.name = name;
        this.action = action;
    }
}
