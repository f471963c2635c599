/*
 * Response type that adds one getcode string to the fields inherited from DataResponse.
 */
package com.hd.trans.network.bean;

/**
 * 转换对照表获取
 */

public class LanguageCodeResponse extends DataResponse{

    private String getcode;

    public String getGetcode() {
        return getcode;
    }

    public void setGetcode(String getcode) {
        this.getcode = getcode;
    }

    @Override
    public String toString() {
        // Prints only getcode, leaving out the inherited fields.
        return "LanguageCodeResponse{" +
                "getcode='" + getcode + '\'' +
                '}';
    }
}
