package com.hd.trans.network.bean.recognition;

/** Request of api/wav2text: base64 audio and its language. */
public class SpeechReq {
    private final String data;
    private final String lang;

    public SpeechReq(String data, String lang) {
        this.data = data;
        this.lang = lang;
    }

    public String getData() {
        return data;
    }

    public String getLang() {
        return lang;
    }
}
