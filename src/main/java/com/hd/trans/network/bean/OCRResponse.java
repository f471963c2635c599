package com.hd.trans.network.bean;

/** Answer of api/v4/quickocr: the recognised text. */
public class OCRResponse extends DataResponse {
    private String txtcontent;

    public String getTxtcontent() {
        return txtcontent;
    }
}
