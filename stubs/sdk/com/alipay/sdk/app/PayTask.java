/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), which is not to be had. No Alipay runs here,
 * so payV2 never takes money and answers as if the user had cancelled: resultStatus "6001".
 * Only a test may set another status, through setResultStatusForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static String resultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", resultStatus);
        return result;
    }

    /** For tests only; null puts back the cancelled answer. */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? CANCELLED : status;
    }
}
