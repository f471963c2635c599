/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.hms.mlsdk.model.download;

public class MLRemoteModel {
    private final String modelName;

    public MLRemoteModel(String modelName) { this.modelName = modelName; }

    public String getModelName() { return modelName; }
}
