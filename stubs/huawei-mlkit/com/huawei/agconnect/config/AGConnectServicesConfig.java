/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.agconnect.config;

import android.content.Context;

/** The AppGallery Connect configuration (agconnect-services.json): none is bundled, so every key reads "". */
public abstract class AGConnectServicesConfig {
    public static AGConnectServicesConfig fromContext(Context context) { return new com.huawei.agconnect.config.impl.AGConnectServicesConfigImpl(context); }

    public abstract String getString(String path);
}
