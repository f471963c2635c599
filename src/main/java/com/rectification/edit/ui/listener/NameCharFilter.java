/*
 * An input filter for nicknames that drops whitespace from each inserted or pasted piece of text.
 */
package com.rectification.edit.ui.listener;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 昵称不能含空白字符：输入中的空格和换行被去掉
 */
public final class NameCharFilter implements InputFilter {
    public static final NameCharFilter INSTANCE = new NameCharFilter();

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted range from start to end is checked: pasting "a b" with a trailing line
        // break leaves "ab", which replaces the inserted text.
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isWhitespace(c)) {
                kept.append(c);
            }
        }
        // null keeps the input as typed
        return kept.length() == end - start ? null : kept;
    }
}
