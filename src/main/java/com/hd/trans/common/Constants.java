package com.hd.trans.common;

public final class Constants {
    private Constants() {}

    /** An MD5 digest in hex, left-padded with zeros to its 32 digits. */
    public static String formatMd5Hex(String hex) {
        StringBuilder sb = new StringBuilder(hex == null ? "" : hex);
        while (sb.length() < 32) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
