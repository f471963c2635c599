/*
 * Carries the upload credential values, a task token plus two long times, on top of the code and
 * message that DataResponse supplies.
 */
package com.hd.trans.network.bean;

//获取上传凭证
public class AliTokenResponse extends DataResponse {


    @Override
    public String toString() {
        // Reads code and message straight from the DataResponse superclass, so those fields must
        // stay visible to subclasses.
        return "AliTokenResponse{" +
                "uploadtime=" + uploadtime +
                ", timestamp=" + timestamp +
                ", tasktoken='" + tasktoken + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Primitive longs default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private long uploadtime;
    private long timestamp;
    private String tasktoken;

    public String getTasktoken() {
        return tasktoken;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUploadtime() {
        return uploadtime;
    }

    public void setTasktoken(String tasktoken) {
        this.tasktoken = tasktoken;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUploadtime(long uploadtime) {
        this.uploadtime = uploadtime;
    }
}
