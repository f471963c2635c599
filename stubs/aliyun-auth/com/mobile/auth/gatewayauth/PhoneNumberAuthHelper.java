/*
 * Stand-in for the Aliyun number-authentication SDK (com.mobile.auth.gatewayauth, a vendor AAR that
 * can't be had). One-key login needs a carrier SIM and the carrier's gateway; here neither exists, so
 * every token request fails with the SDK's "environment check failed" code, as it does on a device
 * without mobile data, and the app falls back to its phone-number login. The page configuration
 * calls are kept and do nothing else.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    /** The SDK's code for a failed environment check (no SIM or no mobile network). */
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600008";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIControlClickListener uiClickListener;
    private ActivityResultListener activityResultListener;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {}

    /** One helper per process; each call sets the listener token results go to. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) { this.sdkInfo = info; }

    public void setAuthUIConfig(AuthUIConfig config) { this.uiConfig = config; }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { this.xmlConfig = config; }

    public void removeAuthRegisterXmlConfig() { this.xmlConfig = null; }

    public void removeAuthRegisterViewConfig() {}

    public void setUIClickListener(AuthUIControlClickListener listener) { this.uiClickListener = listener; }

    public void setActivityResultListener(ActivityResultListener listener) { this.activityResultListener = listener; }

    /** Asks for a login token: answers, on the main thread, that the environment check failed. */
    public void getLoginToken(Context context, int timeoutMillis) {
        final TokenResultListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(() -> target.onTokenFailed(
                "{\"code\":\"" + CODE_ERROR_ENV_CHECK_FAIL + "\",\"msg\":\"终端环境检查失败\"}"));
    }

    public void quitLoginPage() {}

    public void hideLoginLoading() {}
}
