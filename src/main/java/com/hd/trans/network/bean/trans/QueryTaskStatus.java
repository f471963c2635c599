/*
 * Carries one task-status reply: progress, a status string, several result strings, an estimated
 * time and a pending count. Each field is filled through its setter and read through its getter,
 * and toString gives a single line for logs. Nothing validates or links the fields, so any mix of
 * values can be stored.
 */
package com.hd.trans.network.bean.trans;

public class QueryTaskStatus {
    /**
     * progress, pendingCount and estimatedTime are primitives, so an instance whose setters were
     * never called reports 0 for them; a reader cannot tell a real 0 from a missing value.
     */
    private int progress;
    /**
     * The String fields start as null and are stored exactly as passed, with no trimming or
     * checks, so every reader must allow for null.
     */
    private String taskStatus;
    private String dst;
    private String dstText;
    private String dstPreview;
    private String dstDownload;
    private String srcText;
    private String meta;
    private String inpainted;
    private String trans;
    private String untrans;
    /**
     * The class stores whatever long it is given and sets no unit or range for estimatedTime.
     */
    private long estimatedTime;
    private int pendingCount;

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

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public String getDstText() {
        return dstText;
    }

    public void setDstText(String dstText) {
        this.dstText = dstText;
    }

    public String getDstPreview() {
        return dstPreview;
    }

    public void setDstPreview(String dstPreview) {
        this.dstPreview = dstPreview;
    }

    public String getDstDownload() {
        return dstDownload;
    }

    public void setDstDownload(String dstDownload) {
        this.dstDownload = dstDownload;
    }

    public String getSrcText() {
        return srcText;
    }

    public void setSrcText(String srcText) {
        this.srcText = srcText;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getInpainted() {
        return inpainted;
    }

    public void setInpainted(String inpainted) {
        this.inpainted = inpainted;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public String getUntrans() {
        return untrans;
    }

    public void setUntrans(String untrans) {
        this.untrans = untrans;
    }

    public long getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(long estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, and a null string prints as
        // the word null inside the quotes, e.g. progress=40, taskStatus='null', pendingCount=0.
        return "QueryTaskStatus{" +
                "progress=" + progress +
                ", taskStatus='" + taskStatus + '\'' +
                ", dst='" + dst + '\'' +
                ", dstText='" + dstText + '\'' +
                ", dstPreview='" + dstPreview + '\'' +
                ", dstDownload='" + dstDownload + '\'' +
                ", srcText='" + srcText + '\'' +
                ", meta='" + meta + '\'' +
                ", inpainted='" + inpainted + '\'' +
                ", trans='" + trans + '\'' +
                ", untrans='" + untrans + '\'' +
                ", estimatedTime=" + estimatedTime +
                ", pendingCount=" + pendingCount +
                '}';
    }
}
