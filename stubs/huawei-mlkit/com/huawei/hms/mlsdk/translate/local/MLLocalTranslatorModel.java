/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.hms.mlsdk.translate.local;

import com.huawei.hms.mlsdk.model.download.MLRemoteModel;

public class MLLocalTranslatorModel extends MLRemoteModel {
    public MLLocalTranslatorModel(String languageCode) { super("translate_" + languageCode); }
}
