// Stand-in for the vendor's channel reader (com.hudun.sensors, not served). The vendor reads a
// channel written into the APK's signing block; a build without one gets the default.
package com.hudun.sensors.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ChannelUtil {
    private ChannelUtil() {}

    public static String getChannel(Context context, String defaultChannel) throws PackageManager.NameNotFoundException {
        return defaultChannel;
    }
}
