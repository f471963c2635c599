/*
 * Holds the login type enum that AppConfig.getLoginType returns for phone logins.
 */
package com.hd.rectificationlib.config;

public class RectificationConfig {
    /** 登录方式：只有手机号登录可以修改头像和昵称 */
    public enum LoginType {
        PHONE_NUMBER
    }
}
