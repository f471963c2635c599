package com.hd.trans.network.bean.trans;

/** Answer of task_bigfile_write: a status flag and a message. */
public class MessageRes {
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
