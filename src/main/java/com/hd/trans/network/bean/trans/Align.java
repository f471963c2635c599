package com.hd.trans.network.bean.trans;

/** Where a source word's translation stands in the translated text: its start and end offsets. */
public class Align {
    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
