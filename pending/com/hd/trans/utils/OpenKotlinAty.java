/*
 * Gives callers one static entry point per screen. Each method forwards its arguments unchanged
 * and in the same order to the matching activity's static open method, so the usage-limit
 * listener, user info, bundle or result values reach that activity untouched and nothing is kept
 * here.
 */
package com.hd.trans.utils;

import android.content.Context;
import android.os.Bundle;

import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.bean.UserInfoBean;
import com.hd.trans.ui.activity.AiChatActivity;
import com.hd.trans.ui.activity.CameraHomeActivity;
import com.hd.trans.ui.activity.PictureTransHistoryActivity;
import com.hd.trans.ui.activity.PictureTransResultActivity;

/**
 * Holds no state; every method is a one-line pass-through.
 */
public class OpenKotlinAty {
    public static void openAiChatActivity(Context context, Limit4UseListenner listenner, UserInfoBean bean, int from){
        AiChatActivity.open(context, listenner,bean,from);
    }
    public static void openCameraHomeActivity(Context context, Limit4UseListenner listenner, Bundle bundle){
        CameraHomeActivity.open(context, listenner,bundle);
    }
    public static void openPictureTransHistoryActivity(Context context,Limit4UseListenner listenner){
        PictureTransHistoryActivity.open(context, listenner);
    }
    public static void openPictureTransResultActivity(Context context,String benefits,long tabResult,Limit4UseListenner listenner){
        PictureTransResultActivity.open(context,benefits,tabResult, listenner);
    }
}
