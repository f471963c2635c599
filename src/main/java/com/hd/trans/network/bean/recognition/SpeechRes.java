package com.hd.trans.network.bean.recognition;

/** Answer of api/wav2text: the recognised text. */
public class SpeechRes {
    private boolean status;
    private String text;

    public boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
