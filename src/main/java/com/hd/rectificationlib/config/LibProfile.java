/*
 * Stores the profile fields as strings in the app-private preferences file rectification_profile,
 * one key per field, with a getter and setter for each.
 */
package com.hd.rectificationlib.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本机保存的个人资料：昵称、性别、生日和头像地址
 */
public class LibProfile {
    private final SharedPreferences preferences;

    public LibProfile(Context context) {
        preferences = context.getSharedPreferences("rectification_profile", Context.MODE_PRIVATE);
    }

    public String getNickName() {
        // Each getter returns the empty string when its key was never written, so callers can't
        // tell an unset field from an empty value.
        return preferences.getString("nick_name", "");
    }

    public void setNickName(String nickName) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following getter already sees the new value.
        preferences.edit().putString("nick_name", nickName).apply();
    }

    public String getSex() {
        return preferences.getString("sex", "");
    }

    public void setSex(String sex) {
        preferences.edit().putString("sex", sex).apply();
    }

    public String getBirthday() {
        return preferences.getString("birthday", "");
    }

    public void setBirthday(String birthday) {
        preferences.edit().putString("birthday", birthday).apply();
    }

    public String getHeadUrl() {
        return preferences.getString("head_url", "");
    }

    public void setHeadUrl(String headUrl) {
        preferences.edit().putString("head_url", headUrl).apply();
    }
}
