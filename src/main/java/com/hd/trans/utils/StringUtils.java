package com.hd.trans.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class StringUtils {
    private StringUtils() {}

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Splits text into pieces of at most length characters, in order; null for null or empty text.
     * A surrogate pair is never cut in two.
     */
    public static String[] splitStringByLength(String text, int length) {
        if (isEmpty(text) || length <= 0) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            int end = Math.min(start + length, text.length());
            if (end < text.length() && Character.isHighSurrogate(text.charAt(end - 1))) {
                end--;
            }
            parts.add(text.substring(start, end));
            start = end;
        }
        return parts.toArray(new String[0]);
    }

    public static int toInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The part of text between start characters from the front and end characters from the back.
     */
    public static String slice(String text, int start, int end) {
        if (text == null) {
            return null;
        }
        int from = Math.min(Math.max(start, 0), text.length());
        int to = Math.max(from, text.length() - Math.max(end, 0));
        return text.substring(from, to);
    }

    /** The original and its translation as one text, for sharing and copying. */
    public static String template(String original, String translated) {
        return (original == null ? "" : original) + "\n\n" + (translated == null ? "" : translated);
    }

    /** mm:ss, or h:mm:ss from one hour on. */
    public static String getFormatMillisTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
