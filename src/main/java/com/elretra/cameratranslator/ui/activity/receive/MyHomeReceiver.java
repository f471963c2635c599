/*
 * Initialises the translation module each time this receiver gets a broadcast. It first passes the
 * broadcast to PushAutoTrackHelper, then sets up the TransInit builder and calls build. The
 * builder gets a theme colour, an app icon, tracking and home-function listeners, feature
 * switches, product details and a channel. getChannel supplies the channel: it tries ChannelUtil
 * first and falls back to the SENSORS_CHANNEL meta-data in the manifest.
 */
package com.elretra.cameratranslator.ui.activity.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hd.trans.ui.base.TransInit;
import com.hudun.sensors.utils.ChannelUtil;
import com.elretra.cameratranslator.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.analytics.TrackerEventListener;
import app.main.core.analytics.HomeFunHandler;
import app.service.error.ContextProvider;

public class MyHomeReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // The builder gets the application context rather than the receiver's context. The channel
        // is resolved during this chain from ContextProvider, not from the context passed in.
        TransInit.Builder(context.getApplicationContext())
                //设置默认主题色 需要 #XXXXXX 的格式
                .setThemeColor("#1663FF")
                //当前app显示在首页的图标
                .setAppIconResourceId(R.mipmap.app_logo_round)
                //设置埋点事件监听
                .setTrackerListener(new TrackerEventListener())
                //设置首页功能的点击事件监听
                .setHomeFunListener(new HomeFunHandler())
                //设置是否开启域名动态切换功能
                .setIsOpenDomainSwitch(true)
                //设置是否开启离线翻译功能
                .setIsOpenOfflineTrans(false)
                //设置是否开启华为服务
                .setIsOpenHuaweiService(false)
                //设置产品信息
                .setProductInfo("340F713CEFD438F9A0B2A444063B23C71BCA90C17EECC918FE8A32123E747388")
                //设置产品id
                .setProductId(558)
                //设置渠道号
                .setChannel(getChannel())
                // 设置是否打开debug模式
                .setDebug(false)
                //执行初始化
                .build();
    }

    //渠道号优先取ChannelUtil的结果, 为空时读取清单中的SENSORS_CHANNEL
    private static String getChannel() {
        // With no context available the method returns null, and that null is what setChannel
        // receives.
        Context ctx = ContextProvider.getContext();
        if (ctx == null) {
            return null;
        }
        // Starts empty so that a failed or empty lookup falls through to the manifest check.
        String channel = "";
        try {
            channel = ChannelUtil.getChannel(ctx, "");
            // Any non-empty ChannelUtil result wins, and the manifest is not read.
            if (!channel.equals("")) {
                return channel;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(),
                        PackageManager.GET_META_DATA);
                Bundle metaData = applicationInfo.metaData;
                // A missing SENSORS_CHANNEL key yields the default "", and missing meta-data
                // leaves channel as it was.
                if (metaData != null) {
                    channel = String.valueOf(metaData.getString("SENSORS_CHANNEL", ""));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns "" when neither source gave a value.
        return channel;
    }

}
