package com.hd.trans.network.component;

import android.content.Context;

/** Text translation: the text is translated from fromLang to toLang and the result goes to the callback. */
public interface TranslateComponent {
    void translationText(Context context, String text, String fromLang, String toLang, TranslateCallback callback);
}
