package com.hd.trans.network;

import android.content.SharedPreferences;

/**
 * Language pairs (by language name) of the text, file/photo and voice screens, the word-lens
 * language code, the voice (TTS) settings and the Aliyun upload token.
 */
public class TranslatePreference {
    private static final String DEFAULT_FROM = "英语";
    private static final String DEFAULT_TO = "中文（简体）";

    private final SharedPreferences prefs;

    TranslatePreference(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getTansFromLanguage() {
        return prefs.getString("tans_from_language", DEFAULT_FROM);
    }

    public void saveTansFromLanguage(String name) {
        put("tans_from_language", name);
    }

    public String getTansToLanguage() {
        return prefs.getString("tans_to_language", DEFAULT_TO);
    }

    public void saveTansToLanguage(String name) {
        put("tans_to_language", name);
    }

    public String getFileFromLanguage() {
        return prefs.getString("file_from_language", DEFAULT_FROM);
    }

    public void saveFileFromLanguage(String name) {
        put("file_from_language", name);
    }

    public String getFileToLanguage() {
        return prefs.getString("file_to_language", DEFAULT_TO);
    }

    public void saveFileToLanguage(String name) {
        put("file_to_language", name);
    }

    public String getVoiceFromLanguage() {
        return prefs.getString("voice_from_language", DEFAULT_FROM);
    }

    public void saveVoiceFromLanguage(String name) {
        put("voice_from_language", name);
    }

    public String getVoiceToLanguage() {
        return prefs.getString("voice_to_language", DEFAULT_TO);
    }

    public void saveVoiceToLanguage(String name) {
        put("voice_to_language", name);
    }

    public String getWorTransCode() {
        return prefs.getString("word_trans_code", "en");
    }

    public void saveWorTransCode(String code) {
        put("word_trans_code", code);
    }

    /** TTS speed, 0 = normal (the quicktts scale runs from -500 to 500). */
    public int getVoiceSpeed() {
        return prefs.getInt("voice_speed", 0);
    }

    public void saveVoiceSpeed(int speed) {
        prefs.edit().putInt("voice_speed", speed).apply();
    }

    /**
     * Voice tags as "tag&gender&language"; female voices by default. The TTS requests send the gender
     * only from a tag of three parts.
     */
    public String getVoiceGender() {
        return prefs.getString("voice_gender", "xiaoyun&female&zh-CN");
    }

    public void saveVoiceGender(String tag) {
        put("voice_gender", tag);
    }

    public String getVoiceCNTag() {
        return prefs.getString("voice_cn_tag", "xiaoyun&female&zh-CN");
    }

    public void saveVoiceCNTag(String tag) {
        put("voice_cn_tag", tag);
    }

    public String getVoiceFLTag() {
        return prefs.getString("voice_fl_tag", "wendy&female&en-GB");
    }

    public void saveVoiceFLTag(String tag) {
        put("voice_fl_tag", tag);
    }

    /** Whether a finished translation is read out at once. */
    public boolean getVoiceAuto() {
        return prefs.getBoolean("voice_auto", false);
    }

    public void saveVoiceAuto(boolean auto) {
        prefs.edit().putBoolean("voice_auto", auto).apply();
    }

    /** How often the player repeats a translation. */
    public int getVoiceTimes() {
        return prefs.getInt("voice_times", 1);
    }

    public void saveVoiceTimes(int times) {
        prefs.edit().putInt("voice_times", times).apply();
    }

    public String getAliToken() {
        return prefs.getString("ali_token", "");
    }

    public void saveAliToken(String token) {
        put("ali_token", token);
    }
}
