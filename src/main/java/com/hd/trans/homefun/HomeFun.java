package com.hd.trans.homefun;

import android.app.Activity;
import android.content.Context;

import app.file.model.FileInfo;

/**
 * The host app's answers to the translation module: home-screen events, clicks on the module's
 * entries, VIP state, and starting a function screen.
 */
public interface HomeFun {

    enum FunType {
        fun_my_home_create, fun_my_home_resume,
        PHOTO, VOICE, SIMUL, HISTORY, FAVORITE, TOOLS, PROFILE, VIP_BANNER, VIP_FLOAT, VIP_CORNER
    }

    void clickType(Context context, FunType funType);

    void funType(Context context, FunType funType);

    boolean isVip();

    void startActivity(Activity activity, FileInfo fileInfo, FunType funType);
}
