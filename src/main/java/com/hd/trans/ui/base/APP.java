package com.hd.trans.ui.base;

import android.app.Application;
import android.content.Context;

/**
 * The application the translation module runs in, as TransInit received it.
 */
public final class APP {
    private APP() {}

    public static Application getInstance() {
        return (Application) TransInit.getTransApplicationContext();
    }

    public static Context getContext() {
        return TransInit.getTransApplicationContext();
    }
}
