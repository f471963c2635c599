// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served; its native library can't be had).
// It answers as the SDK does on a device without the MSA identifier service: no certificate can be
// checked and the device is reported as not supported, so no OAID is ever given out.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** The SDK version the app was built against. */
    public static final int SDK_VERSION_CODE = 20230202;

    /** InitSdk result: the device has no identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static long globalTimeout;

    private MdidSdkHelper() {}

    /** Checks the app's licence certificate; without the vendor's service none passes. */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        globalTimeout = timeoutMillis;
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID, boolean isGetVAID,
            boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
