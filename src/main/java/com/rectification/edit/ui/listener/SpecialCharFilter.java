/*
 * An input filter for nicknames that keeps only letters, digits, '_' and '-' from each inserted
 * piece of text.
 */
package com.rectification.edit.ui.listener;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 昵称只收文字、数字、下划线和连字符：标点、符号和表情被去掉
 */
public final class SpecialCharFilter implements InputFilter {
    public static final SpecialCharFilter INSTANCE = new SpecialCharFilter();

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Each char is checked alone, so both halves of an emoji's surrogate pair are dropped;
            // pasting "a_b!" leaves "a_b".
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
                kept.append(c);
            }
        }
        // null keeps the input as typed
        return kept.length() == end - start ? null : kept;
    }
}
