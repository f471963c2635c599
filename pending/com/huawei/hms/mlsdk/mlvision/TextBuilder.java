/*
 * Static factory returning the StringBuilder that yto4xR4cUoA.Oed0nLkv8A yields for the given
 * string.
 */
package com.huawei.hms.mlsdk.mlvision;

import mY$kA9L.mY$kA9L.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA;

/**
 * Generates objects of Stringbuilder type
 */
public class TextBuilder {

    public static StringBuilder create(String str) {
        return yto4xR4cUoA.Oed0nLkv8A(str);
    }
}
