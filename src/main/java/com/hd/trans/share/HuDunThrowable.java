package com.hd.trans.share;

/** A failure of a module request, with the message to show the user. */
public class HuDunThrowable extends Exception {
    public HuDunThrowable(String message) {
        super(message);
    }
}
