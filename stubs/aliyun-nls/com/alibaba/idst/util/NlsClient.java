/*
 * Stand-in for the Aliyun intelligent speech SDK's NlsClient (com.alibaba.idst:nls-sdk-android, a vendor
 * AAR that can't be had). TransInit only creates and releases it; no recogniser is started through it.
 */
package com.alibaba.idst.util;

public class NlsClient {
    private boolean released;

    public NlsClient() {}

    public void release() { released = true; }

    public boolean isReleased() { return released; }
}
