/*
 * Stand-in for Huawei AR Engine's AREnginesApk (com.huawei.hiar, Huawei's repository only). The
 * engine needs a Huawei device's camera, sensors and AR Engine service, none of which a JVM has; the
 * stand-in device is capable and has the engine installed (its {@link ARSession} hands frames of one
 * floor plane). Only the members the app calls.
 */
package com.huawei.hiar;

import android.content.Context;

public class AREnginesApk {
    /** AR Engine's availability answers, in the engine's order (the app compares ordinals). */
    public enum ARAvailability {
        UNKNOWN_ERROR, UNKNOWN_CHECKING, UNKNOWN_TIMED_OUT, UNSUPPORTED_DEVICE_NOT_CAPABLE,
        UNSUPPORTED_EMUI_NOT_CAPABLE, SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED
    }

    public static ARAvailability checkAvailability(Context context) {
        return ARAvailability.SUPPORTED_INSTALLED;
    }

    public static boolean isAREngineApkReady(Context context) {
        return checkAvailability(context) == ARAvailability.SUPPORTED_INSTALLED;
    }
}
