package com.hd.trans.framework.dialog;

/**
 * How the language picker shows a language: ONE the name only, TWO the name with its short code.
 */
public enum DialogType {
    ONE,
    TWO
}
