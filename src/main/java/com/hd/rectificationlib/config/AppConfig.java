/*
 * Static settings for the profile module. Account, token and login type are read from the current
 * user session on each call rather than cached, and one process-wide clock offset is set by
 * callers.
 */
package com.hd.rectificationlib.config;

import app.analytics.DeviceIdHelper;
import app.prefs.UserSessionManager;

import com.elretra.cameratranslator.di.AppUrl;
import com.elretra.cameratranslator.model.bean.RCLoginType;
import com.elretra.cameratranslator.model.bean.RCUser;

/**
 * 个人资料模块的配置：账号和令牌取自当前登录的用户，接口地址为用户服务的地址
 */
public class AppConfig {
    /** 服务器时间减本机时间，单位秒 */
    private static long timeDifference;

    public static String getAccount() {
        RCUser user = UserSessionManager.INSTANCE.getUser();
        return user.getUsername();
    }

    public static String getUserToken() {
        RCUser user = UserSessionManager.INSTANCE.getUser();
        return user.getUsertoken();
    }

    /** 手机号登录时为 PHONE_NUMBER，其他登录方式为 null */
    public static RectificationConfig.LoginType getLoginType() {
        if (UserSessionManager.INSTANCE.getLoginType() == RCLoginType.PHONE) {
            return RectificationConfig.LoginType.PHONE_NUMBER;
        }
        return null;
    }

    public static int getThemeColor() {
        return 0xFF1675FE;
    }

    public static String getBaseUrl() {
        return AppUrl.SECONDARY_BASE_URL;
    }

    public static String getDeviceid() {
        return DeviceIdHelper.INSTANCE.deviceId();
    }

    /**
     * Zero until setTimeDifference is called, and kept only in memory. Local seconds plus it give
     * server seconds: local 990 with a difference of 10 gives 1000.
     */
    public static long getTimeDifference() {
        return timeDifference;
    }

    public static void setTimeDifference(long difference) {
        timeDifference = difference;
    }

    public static String getProductinfo() {
        return "YOUR_PRODUCT_INFO";
    }
}
