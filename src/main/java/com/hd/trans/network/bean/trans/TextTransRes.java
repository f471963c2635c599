package com.hd.trans.network.bean.trans;

/** Payload of trans_diff: the translation of the text. */
public class TextTransRes {
    private String dstText;

    public String getDstText() {
        return dstText;
    }
}
