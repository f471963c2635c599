package com.hd.trans.framework.dialog;

/** Layout of the language list: ONE plain rows, TWO rows with the short code and group frames. */
public enum DialogType {
    ONE,
    TWO
}
