/*
 * Holds the fields of one text translation request, filled through setters: source and target
 * language, the text, a product tag, a diff flag, a timestamp and a sign.
 */
package com.hd.trans.network.bean.trans;

public class TextTransNewReq {

    private String fromLang;

    private String toLang;

    private String fromText;

    private String fromProduct;

    private boolean withDiff;

    /**
     * timestamp and sign are not computed here; whoever builds the request must set both, and this
     * class does not check that sign matches the other fields.
     */
    private long timestamp;

    private String sign;

    /**
     * Presets fromProduct to sdk, so every new request carries that tag unless setFromProduct
     * replaces it; all other fields stay at null, false or 0.
     */
    public TextTransNewReq() {
        this.fromProduct = "sdk";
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

    public String getFromText() {
        return fromText;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public String getFromProduct() {
        return fromProduct;
    }

    public void setFromProduct(String fromProduct) {
        this.fromProduct = fromProduct;
    }

    public boolean getWithDiff() {
        return withDiff;
    }

    public void setWithDiff(boolean withDiff) {
        this.withDiff = withDiff;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "TextTransNewReq{" +
                "fromLang='" + fromLang + '\'' +
                ", toLang='" + toLang + '\'' +
                ", fromText='" + fromText + '\'' +
                ", fromProduct='" + fromProduct + '\'' +
                ", withDiff=" + withDiff +
                ", timestamp=" + timestamp +
                ", sign='" + sign + '\'' +
                '}';
    }
}
