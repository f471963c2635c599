/*
 * Base of the response models that carry a status code and message; its fields have no setters.
 */
package com.hd.rectificationlib.model;

/**
 * 接口返回的公共部分：code 为 10000 时成功，否则 message 说明原因
 */
public class ApiEntity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
