package com.hd.trans.network.component;

/** The outcome of a text translation. */
public interface TranslateCallback {
    /** The whole translation; fromLang/toLang as the service reports them (null when it doesn't). */
    void onTranslateCompleted(String data, String fromLang, String toLang, boolean status);

    void onTranslateFailed(int code, String msg);
}
