/*
 * Response type for a machine translation result: a task tag and the text content, on top of the
 * inherited code and message.
 */
package com.hd.trans.network.bean;

/**
 *机器翻译
 */
public class TranslationResponse extends DataResponse{




    private String tasktag;
    /**
     * Holds the returned text; null until set.
     */
    private String txtcontent;

    public String getTasktag() {
        return tasktag;
    }

    public String getTxtcontent() {
        return txtcontent;
    }

    public void setTasktag(String tasktag) {
        this.tasktag = tasktag;
    }

    public void setTxtcontent(String txtcontent) {
        this.txtcontent = txtcontent;
    }

    @Override
    public String toString() {
        // Prints the text first, then the tag and the inherited code and message.
        return "TranslationResponse{" +
                "txtcontent='" + txtcontent + '\'' +
                ", tasktag='" + tasktag + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }


}
