/*
 * Stand-in for Google ARCore's ArCoreApk (com.google.ar:core, not served here). ARCore needs a
 * camera, motion sensors and its native runtime, none of which a JVM has; the stand-in device is
 * capable and has ARCore installed (its {@link Session} hands frames of one floor plane). Only the
 * members the app calls.
 */
package com.google.ar.core;

import android.content.Context;

public class ArCoreApk {
    /** ARCore's availability answers, in ARCore's order (the app compares ordinals). */
    public enum Availability {
        UNKNOWN_ERROR, UNKNOWN_CHECKING, UNKNOWN_TIMED_OUT, UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED
    }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        return Availability.SUPPORTED_INSTALLED;
    }
}
