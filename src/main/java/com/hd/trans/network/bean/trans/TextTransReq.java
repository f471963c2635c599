/*
 * Built in one step: the constructor sets source language, target language and source text, and
 * the getters only read them back, since there are no setters.
 */
package com.hd.trans.network.bean.trans;

/** Request of trans_diff: a text and its language pair. */
public class TextTransReq {
    private String fromLang;
    private String toLang;
    private String fromText;

    public TextTransReq(String fromLang, String toLang, String fromText) {
        this.fromLang = fromLang;
        this.toLang = toLang;
        this.fromText = fromText;
    }

    public String getFromLang() {
        return fromLang;
    }

    public String getToLang() {
        return toLang;
    }

    public String getFromText() {
        return fromText;
    }
}
