package com.hd.trans.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hd.trans.network.bean.UserInfoBean;
import com.hd.trans.ui.base.TransInit;

/**
 * The translation module's settings, kept in the SharedPreferences file "hd_trans_preference":
 * table versions, server time, tips and switches, the user; the language pairs and voice settings
 * are in {@link TranslatePreference}.
 */
public class PreferenceMgr {
    private static final String FILE = "hd_trans_preference";
    private static volatile PreferenceMgr instance;

    private final SharedPreferences prefs;
    private final TranslatePreference translatePreference;
    private final Context context;

    private PreferenceMgr(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        translatePreference = new TranslatePreference(prefs);
    }

    /**
     * Needs TransInit to hold the application context (TransInit.Builder stores it). A new
     * application context (a new TransInit) gets a new instance.
     */
    public static PreferenceMgr getInstance() {
        Context appContext = TransInit.getTransApplicationContext();
        if (instance == null || instance.context != appContext) {
            synchronized (PreferenceMgr.class) {
                if (instance == null || instance.context != appContext) {
                    instance = new PreferenceMgr(appContext);
                }
            }
        }
        return instance;
    }

    public TranslatePreference getTranslatePreference() {
        return translatePreference;
    }

    public int getDaoVersion() {
        return prefs.getInt("dao_version", 0);
    }

    public void saveDaoVersion(int version) {
        prefs.edit().putInt("dao_version", version).apply();
    }

    public int getLanguageVersion() {
        return prefs.getInt("language_version", 0);
    }

    public void setLanguageVersion(int version) {
        prefs.edit().putInt("language_version", version).apply();
    }

    public int getAppVersion() {
        return prefs.getInt("app_version", 0);
    }

    public void setAppVersion(int version) {
        prefs.edit().putInt("app_version", version).apply();
    }

    /** Server time in milliseconds now: the device clock moved by the offset of the last sync (none before the first). */
    public long getServerTimeStamp() {
        return System.currentTimeMillis() + prefs.getLong("server_time_offset", 0L);
    }

    /** Keeps how far the server's clock (timeStamp, just fetched) is from the device's. */
    public void saveServerTimeStamp(long timeStamp) {
        prefs.edit().putLong("server_time_offset", timeStamp - System.currentTimeMillis()).apply();
    }

    public boolean isExperienced() {
        return prefs.getBoolean("experienced", false);
    }

    public void setExperienced(boolean experienced) {
        prefs.edit().putBoolean("experienced", experienced).apply();
    }

    public boolean isExperiencedClose() {
        return prefs.getBoolean("experienced_close", false);
    }

    public void setExperiencedClose(boolean close) {
        prefs.edit().putBoolean("experienced_close", close).apply();
    }

    public boolean isTongNewTip() {
        return prefs.getBoolean("tong_new_tip", false);
    }

    public void setTongNewTip(boolean shown) {
        prefs.edit().putBoolean("tong_new_tip", shown).apply();
    }

    public boolean isAllowSaveChecked() {
        return prefs.getBoolean("allow_save_checked", false);
    }

    public void setAllowSaveChecked(boolean checked) {
        prefs.edit().putBoolean("allow_save_checked", checked).apply();
    }

    public boolean isNeverShowThisTips() {
        return prefs.getBoolean("never_show_this_tips", false);
    }

    public void setNeverShowThisTips(boolean never) {
        prefs.edit().putBoolean("never_show_this_tips", never).apply();
    }

    public boolean isShowNewOVal() {
        return prefs.getBoolean("show_new_oval", true);
    }

    public void setShowNewOVal(boolean show) {
        prefs.edit().putBoolean("show_new_oval", show).apply();
    }

    public long getExampleCreateTime() {
        return prefs.getLong("example_create_time", 0L);
    }

    public void saveExampleCreateTime(long createTime) {
        prefs.edit().putLong("example_create_time", createTime).apply();
    }

    /** The "notifications off" prompt shows at most once a day. */
    public boolean isNotificationDialogEnable() {
        long last = prefs.getLong("notification_dialog_time", 0L);
        return System.currentTimeMillis() - last > 24L * 60 * 60 * 1000;
    }

    public void saveNotificationDialogTime() {
        prefs.edit().putLong("notification_dialog_time", System.currentTimeMillis()).apply();
    }

    public UserInfoBean getUserInfo() {
        String json = prefs.getString("user_info", null);
        return json == null ? null : new Gson().fromJson(json, UserInfoBean.class);
    }

    public void setUserInfo(UserInfoBean userInfo) {
        prefs.edit().putString("user_info", userInfo == null ? null : new Gson().toJson(userInfo)).apply();
    }
}
