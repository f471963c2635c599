/*
 * Mutable holder pairing a task id with a list of source URLs and a list of target file paths. A
 * constructor and setters fill the fields, and toString prints all three.
 */
package com.hd.trans.share;

import java.util.List;

public class DownloadArg {
    @Override
    public String toString() {
        // Each list prints through its own toString, and a null field prints as the word null.
        return "DownloadArg{" +
                "taskId='" + taskId + '\'' +
                ", urlStr=" + urlStr +
                ", targetFileAbsPaths=" + targetFileAbsPaths +
                '}';
    }

    private String taskId;
    private List<String> urlStr;
    /**
     * Nothing here checks that this list and urlStr have the same length.
     */
    private List<String> targetFileAbsPaths;


    /**
     * Stores the given lists by reference, so later changes the caller makes to them show through
     * the getters.
     */
    public DownloadArg(String taskId,List<String> urlStr, List<String> targetFileAbsPaths) {
        this.taskId = taskId;
        this.urlStr = urlStr;
        this.targetFileAbsPaths = targetFileAbsPaths;
    }

    public List<String> getTargetFileAbsPaths() {
        return targetFileAbsPaths;
    }

    public String getTaskId() {
        return taskId;
    }

    public List<String> getUrlStr() {
        return urlStr;
    }

    public void setTargetFileAbsPaths(List<String> targetFileAbsPaths) {
        this.targetFileAbsPaths = targetFileAbsPaths;
    }
    public void setTaskId(String taskId){
        this.taskId = taskId;
    }

    public void setUrlStr(List<String> str) {
        this.urlStr = str;
    }
}
