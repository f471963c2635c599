/*
 * Static pass-throughs that start a StringBuilder for download log text and append an IOException
 * to one, both delegating to yto4xR4cUoA.
 */
package com.huawei.hms.mlsdk.model.download.okhttp;

import java.io.IOException;

import mY$kA9L.mY$kA9L.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA;

public class DownloadLogUtil {
    public static StringBuilder newBuilder(String text) {
        return yto4xR4cUoA.Oed0nLkv8A(text);
    }

    public static void appendException(IOException e, StringBuilder builder, String text) {
        yto4xR4cUoA.hrfI6Uhfz(e, builder, text);
    }
}
