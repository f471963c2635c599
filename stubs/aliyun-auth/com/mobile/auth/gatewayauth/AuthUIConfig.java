/* Stand-in for the Aliyun number-authentication SDK's login-page style (see PhoneNumberAuthHelper); the
 * stand-in shows no page, so the style setters keep nothing. */
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    public static class Builder {
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyBefore(String t) { return this; }
        public Builder setAppPrivacyColor(int base, int color) { return this; }
        public Builder setLogoImgDrawable(android.graphics.drawable.Drawable d) { return this; }
        public Builder setLogBtnToastHidden(boolean v) { return this; }
        public Builder setCheckboxHidden(boolean v) { return this; }
        public Builder setLogoWidth(int v) { return this; }
        public Builder setLogoHeight(int v) { return this; }
        public Builder setLogoOffsetY(int v) { return this; }
        public Builder setNavHidden(boolean v) { return this; }
        public Builder setLogoHidden(boolean v) { return this; }
        public Builder setSloganHidden(boolean v) { return this; }
        public Builder setSwitchAccHidden(boolean v) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setStatusBarColor(int v) { return this; }
        public Builder setStatusBarUIFlag(int v) { return this; }
        public Builder setLightColor(boolean v) { return this; }
        public Builder setLogBtnText(String t) { return this; }
        public Builder setLogBtnTextSize(int v) { return this; }
        public Builder setLogBtnTextColor(int v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setLogBtnBackgroundPath(String path) { return this; }
        public Builder setSwitchAccText(String t) { return this; }
        public Builder setSwitchOffsetY(int v) { return this; }
        public Builder setSwitchAccTextColor(int v) { return this; }
        public Builder setSwitchAccTextSize(int v) { return this; }
        public Builder setPrivacyOffsetY_B(int v) { return this; }
        public Builder setVendorPrivacyPrefix(String t) { return this; }
        public Builder setVendorPrivacySuffix(String t) { return this; }
        public Builder setNumberSize(int v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setScreenOrientation(int v) { return this; }

        /**
         * Unlike the SDK's builder, whose create() carries the chosen page style, this one returns
         * an empty AuthUIConfig each time, so the config that
         * PhoneNumberAuthHelper.setAuthUIConfig stores holds no style at all.
         */
        public AuthUIConfig create() { return new AuthUIConfig(); }
    }
}
