/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.hms.mlsdk.common;

public class MLApplication {
    private static final MLApplication INSTANCE = new MLApplication();
    private String apiKey;

    public static MLApplication getInstance() { return INSTANCE; }

    public void setApiKey(String apiKey) { this.apiKey = apiKey; }

    public String getApiKey() { return apiKey; }
}
