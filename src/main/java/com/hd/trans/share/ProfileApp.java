package com.hd.trans.share;

/**
 * The app a text-to-file request is made for: its name and version, and the signed-in account
 * (empty when nobody is signed in).
 */
public class ProfileApp {
    private final String appName;
    private final String versionName;
    private final int versionCode;
    private final String login_account;
    private final String login_token;

    public ProfileApp(String appName, String versionName, int versionCode, String loginAccount, String loginToken) {
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.login_account = loginAccount;
        this.login_token = loginToken;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getLogin_account() {
        return login_account;
    }

    public String getLogin_token() {
        return login_token;
    }
}
