/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.hms.mlsdk.common;

public class MLException extends Exception {
    public static final int MODEL_NOT_DOWNLOADED = 19;
    private final int errCode;

    public MLException(String message, int errCode) { super(message); this.errCode = errCode; }

    public int getErrCode() { return errCode; }
}
