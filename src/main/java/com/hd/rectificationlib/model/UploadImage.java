/*
 * Adds the uploaded avatar's address to the inherited status fields.
 */
package com.hd.rectificationlib.model;

/**
 * 头像上传的返回：downurl 为上传后头像的地址
 */
public class UploadImage extends ApiEntity {
    private String downurl;

    public String getDownurl() {
        return downurl;
    }
}
