/*
 * Pairs a TextTransNewRes with a request tag string, mirroring MultDataResponse but holding the
 * text translation result type instead of a DataResponse.
 */
package com.hd.trans.network.bean;

import com.hd.trans.network.bean.trans.TextTransNewRes;

public class MultDataResponse2 {

    /**
     * Stores both arguments as given, with no null checks.
     */
    public MultDataResponse2(String requestTag, TextTransNewRes dataResponse) {
        this.requestTag = requestTag;
        this.dataResponse = dataResponse;
    }

    private String requestTag;
    private TextTransNewRes dataResponse;

    public TextTransNewRes getDataResponse() {
        return dataResponse;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setDataResponse(TextTransNewRes dataResponse) {
        this.dataResponse = dataResponse;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public String toString() {
        // Uses the MultDataResponse label, so log lines from this class and from MultDataResponse
        // look the same.
        return "MultDataResponse{" +
                "dataResponse=" + dataResponse +
                ", requestTag='" + requestTag + '\'' +
                '}';
    }
}
