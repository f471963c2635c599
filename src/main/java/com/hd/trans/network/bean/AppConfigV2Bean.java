/*
 * Groups five count thresholds, each a BaseConfigBean, for when a cashier or discount screen is
 * shown. Each field carries Gson's SerializedName and a ConfigName holding the same key string, so
 * Gson reads and writes it under that key instead of the Java field name, and the other annotation
 * sees the same name. Renaming a Java field is therefore harmless, but changing an annotation
 * string changes which key is read.
 */
package com.hd.trans.network.bean;

import com.google.gson.annotations.SerializedName;

import app.json.serialize.annotation.ConfigName;

public class AppConfigV2Bean {


    /**
     * The text and voice keys spell forcecashier as one word, while the photo key below uses
     * force_cashier; each string has to match its key exactly or the field stays null.
     */
    @SerializedName("text_translate_times_to_show_forcecashier")
    @ConfigName(name = "text_translate_times_to_show_forcecashier")
    private BaseConfigBean textCountShowCashier;
    @SerializedName("voice_translate_times_to_show_forcecashier")
    @ConfigName(name = "voice_translate_times_to_show_forcecashier")
    private BaseConfigBean voiceCountShowCashier;
    @SerializedName("photo_translate_times_to_show_force_cashier")
    @ConfigName(name = "photo_translate_times_to_show_force_cashier")
    private BaseConfigBean photoCountShowCashier;
    @SerializedName("app_launch_times_to_show_activate_cashier")
    @ConfigName(name = "app_launch_times_to_show_activate_cashier")
    private BaseConfigBean appLaunchCountShowCashier;
    /**
     * Unlike the other four, this key counts translations after the cashier has been shown, though
     * it is held in the same BaseConfigBean type.
     */
    @SerializedName("after_show_cashier_translate_times_to_show_discount")
    @ConfigName(name = "after_show_cashier_translate_times_to_show_discount")
    private BaseConfigBean couponCountShowCashier;

    public BaseConfigBean getAppLaunchCountShowCashier() {
        return appLaunchCountShowCashier;
    }

    public BaseConfigBean getCouponCountShowCashier() {
        return couponCountShowCashier;
    }

    public BaseConfigBean getPhotoCountShowCashier() {
        return photoCountShowCashier;
    }

    public BaseConfigBean getTextCountShowCashier() {
        return textCountShowCashier;
    }

    public BaseConfigBean getVoiceCountShowCashier() {
        return voiceCountShowCashier;
    }

    public void setAppLaunchCountShowCashier(BaseConfigBean appLaunchCountShowCashier) {
        this.appLaunchCountShowCashier = appLaunchCountShowCashier;
    }

    public void setCouponCountShowCashier(BaseConfigBean couponCountShowCashier) {
        this.couponCountShowCashier = couponCountShowCashier;
    }

    public void setPhotoCountShowCashier(BaseConfigBean photoCountShowCashier) {
        this.photoCountShowCashier = photoCountShowCashier;
    }

    public void setTextCountShowCashier(BaseConfigBean textCountShowCashier) {
        this.textCountShowCashier = textCountShowCashier;
    }

    public void setVoiceCountShowCashier(BaseConfigBean voiceCountShowCashier) {
        this.voiceCountShowCashier = voiceCountShowCashier;
    }

    @Override
    public String toString() {
        // Lists all five thresholds, so it depends on BaseConfigBean's own toString for readable
        // output.
        return "AppConfigV2Bean{" +
                "textCountShowCashier=" + textCountShowCashier +
                ", voiceCountShowCashier=" + voiceCountShowCashier +
                ", photoCountShowCashier=" + photoCountShowCashier +
                ", appLaunchCountShowCashier=" + appLaunchCountShowCashier +
                ", couponCountShowCashier=" + couponCountShowCashier +
                '}';
    }
}
