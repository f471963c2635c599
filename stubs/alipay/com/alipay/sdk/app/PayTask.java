/*
 * Stand-in for the Alipay payment SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served). No
 * payment can be made here: payV2 answers as Alipay does when the user leaves the payment unpaid
 * (resultStatus 6001, "用户中途取消"). Only a test's own call to answerNextPaymentForTest can make the
 * next payV2 answer something else, such as 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's resultStatus for a payment the user left unpaid. */
    public static final String RESULT_UNPAID = "6001";

    private static String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the resultStatus the next payV2 call answers; later calls answer unpaid again. */
    public static synchronized void answerNextPaymentForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus != null ? nextResultStatus : RESULT_UNPAID;
        nextResultStatus = null;
        return status;
    }

    /** Pays the order string; blocks like the SDK and answers its result map. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
