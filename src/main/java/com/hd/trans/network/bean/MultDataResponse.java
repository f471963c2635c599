/*
 * Pairs a DataResponse with a request tag string, so one value can carry a response together with
 * the tag of the request it came from.
 */
package com.hd.trans.network.bean;

public class MultDataResponse {

    /**
     * Both values are stored as given, without null checks, and either can be replaced later
     * through the setters.
     */
    public MultDataResponse(String requestTag, DataResponse dataResponse) {
        this.requestTag = requestTag;
        this.dataResponse = dataResponse;
    }

    private String requestTag;
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setDataResponse(DataResponse dataResponse) {
        this.dataResponse = dataResponse;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public String toString() {
        // Prints the response first, then the tag, so it relies on DataResponse's toString.
        return "MultDataResponse{" +
                "dataResponse=" + dataResponse +
                ", requestTag='" + requestTag + '\'' +
                '}';
    }
}
