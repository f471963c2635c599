/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.agconnect.config.impl;

import android.content.Context;

import com.huawei.agconnect.config.AGConnectServicesConfig;

public class AGConnectServicesConfigImpl extends AGConnectServicesConfig {
    public AGConnectServicesConfigImpl(Context context) {}

    @Override
    public String getString(String path) { return ""; }
}
