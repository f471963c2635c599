/*
 * Holds the result of a verify call: a timestamp, task tag and task token as strings, on top of
 * the inherited code and message. It implements Parcelable, writing and reading those three
 * strings in matching order, with CREATOR rebuilding instances for Android.
 */
package com.hd.trans.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件校验
 */
public class VerifyResponse extends DataResponse implements Parcelable {


    /**
     * Explicit no-arg constructor, since declaring the Parcel constructor removes the default one.
     */
    public VerifyResponse() {
    }

    /**
     * Kept as a String here, while AliTokenResponse keeps its timestamp as a long.
     */
    private String timestamp;
    private String tasktag;
    private String tasktoken;

    public String getTasktag() {
        return tasktag;
    }

    public String getTasktoken() {
        return tasktoken;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTasktag(String tasktag) {
        this.tasktag = tasktag;
    }

    public void setTasktoken(String tasktoken) {
        this.tasktoken = tasktoken;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    @Override
    public String toString() {
        // Uses the label FileVerifyResponse rather than the class name, so search logs for that
        // label.
        return "FileVerifyResponse{" +
                "timestamp=" + timestamp +
                ", tasktag='" + tasktag + '\'' +
                ", tasktoken='" + tasktoken + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Only the three fields declared here go into the Parcel; the inherited code and message
        // are not written, so a copy rebuilt from it does not get them.
        dest.writeString(this.timestamp);
        dest.writeString(this.tasktag);
        dest.writeString(this.tasktoken);

    }

    /**
     * Reads timestamp, tasktag and tasktoken in the same order writeToParcel wrote them; changing
     * one order without the other swaps values.
     */
    public VerifyResponse(Parcel in) {
        this.timestamp = in.readString();
        this.tasktag = in.readString();
        this.tasktoken = in.readString();

    }

    /**
     * Looked up by name when Android unpacks a Parcel; createFromParcel goes through the Parcel
     * constructor above.
     */
    public static final Creator<VerifyResponse> CREATOR = new Creator<VerifyResponse>() {
        @Override
        public VerifyResponse createFromParcel(Parcel source) {
            return new VerifyResponse(source);
        }

        @Override
        public VerifyResponse[] newArray(int size) {
            return new VerifyResponse[size];
        }
    };
}
