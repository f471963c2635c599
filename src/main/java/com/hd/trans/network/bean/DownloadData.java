package com.hd.trans.network.bean;

/** Answer of api/v4/taskdown: where the converted file can be downloaded. */
public class DownloadData extends DataResponse {
    private String downurl;

    public String getDownurl() {
        return downurl;
    }
}
