/*
 * Holds one text translation reply, set and read through accessors: a success flag, the translated
 * text, the two languages, a reason string and a nested align map.
 */
package com.hd.trans.network.bean.trans;

import java.util.Map;

public class TextTransNewRes {

    /**
     * status defaults to false, so a reply that never set it reads as not successful through
     * isStatus.
     */
    private boolean status;

    private String toText;

    private String fromLang;

    private String toLang;

    private String reason;

    /**
     * align maps a string key to an inner map from string keys to Align values; both levels are
     * stored as given and may be null.
     */
    private Map<String, Map<String, Align>> align;

    public Map<String, Map<String, Align>> getAlign() {
        return align;
    }

    public void setAlign(Map<String, Map<String, Align>> align) {
        this.align = align;
    }

    public String getToText() {
        return toText;
    }

    public String getFromLang() {
        return fromLang;
    }

    public void setFromLang(String fromLang) {
        this.fromLang = fromLang;
    }

    public String getToLang() {
        return toLang;
    }

    public void setToLang(String toLang) {
        this.toLang = toLang;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }


    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "TextTransNewRes{" +
                "toText='" + toText + '\'' +
                ", fromLang='" + fromLang + '\'' +
                ", toLang='" + toLang + '\'' +
                ", status=" + status +
                ", align=" + align +
                '}';
    }
}
