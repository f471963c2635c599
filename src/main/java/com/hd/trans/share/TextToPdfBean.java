/*
 * Holds a status code, a message and a download URL with plain getters and setters, and toString
 * quotes the two strings but not the code.
 */
package com.hd.trans.share;

public class TextToPdfBean {
    @Override
    public String toString() {
        return "TextToPdfBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", downurl='" + downurl + '\'' +
                '}';
    }

    /**
     * Boxed Integer, so code is null until set, and unboxing it then would throw.
     */
    private Integer code;
    private String message;
    private String downurl;

    public Integer getCode() {
        return code;
    }

    public String getDownurl() {
        return downurl;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
