/*
 * Carries a task's progress count and status string, set and read through accessors, with toString
 * giving both for logs; progress is 0 and taskStatus null until set.
 */
package com.hd.trans.network.bean.trans;

public class UploadTaskStatus {
    private int progress;
    private String taskStatus;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    @Override
    public String toString() {
        return "TransTaskStatus{" +
                "progress=" + progress +
                ", taskStatus='" + taskStatus + '\'' +
                '}';
    }
}
