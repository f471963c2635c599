/*
 * Groups the cashier URL, a discount setting, the nested AppConfigV2Bean and a test type string.
 * As in AppConfigV2Bean, each field has a SerializedName and a ConfigName with the same key, so
 * the JSON key names, not the Java names, decide what gets filled.
 */
package com.hd.trans.network.bean;

import com.google.gson.annotations.SerializedName;

import app.json.serialize.annotation.ConfigName;

public class ConfigResponse {


    /**
     * The JSON key is plain url, mapped to the field urlCashier.
     */
    @SerializedName("url")
    @ConfigName(name = "url")
    private String urlCashier;

    /**
     * Unlike url, discount_url is mapped to a BaseConfigBean object rather than a String.
     */
    @SerializedName("discount_url")
    @ConfigName(name = "discount_url")
    private BaseConfigBean coupon;//优惠卷链接
    /**
     * Nested object; stays null when the key is absent, so callers reading its thresholds need a
     * null check.
     */
    @SerializedName("app_config")
    @ConfigName(name = "app_config")
    private AppConfigV2Bean appConfig;
    @SerializedName("test_type")
    @ConfigName(name = "test_type")
    private String abType;

    public String getAbType() {
        return abType;
    }

    public AppConfigV2Bean getAppConfig() {
        return appConfig;
    }

    public BaseConfigBean getCoupon() {
        return coupon;
    }

    public String getUrlCashier() {
        return urlCashier;
    }

    public void setAbType(String abType) {
        this.abType = abType;
    }

    public void setAppConfig(AppConfigV2Bean appConfig) {
        this.appConfig = appConfig;
    }

    public void setCoupon(BaseConfigBean coupon) {
        this.coupon = coupon;
    }

    public void setUrlCashier(String urlCashier) {
        this.urlCashier = urlCashier;
    }

    @Override
    public String toString() {
        // abType is not included in this string.
        return "ConfigResponse{" +
                "urlCashier='" + urlCashier + '\'' +
                ", coupon=" + coupon +
                ", appConfig=" + appConfig +
                '}';
    }
}
