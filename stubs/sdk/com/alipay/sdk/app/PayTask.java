/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), which is not to be had. No Alipay runs here,
 * so payV2 never takes money and answers as if the user had cancelled: resultStatus "6001".
 * Only a test may set another status, through setResultStatusForTest. When it answers "9000"
 * (paid), it also does what Alipay's service does for a paid trade: it tells the merchant's server,
 * at the notify_url of the order info, that the trade out_trade_no succeeded.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static final String PAID = "9000";
    private static String resultStatus = CANCELLED;
    private static int trades;

    public PayTask(Activity activity) {
    }

    /**
     * Unlike Alipay's, which opens the payment screen and blocks until the user finishes, this
     * returns at once, ignores showLoading, and puts only resultStatus in the map, with no result
     * or memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        String status = resultStatus;
        // Alipay's server sends the notify on its own; here a failed post turns the paid answer
        // into 6002, Alipay's network-error code.
        if (PAID.equals(status) && !notifyPaid(orderInfo)) {
            status = "6002";
        }
        result.put("resultStatus", status);
        return result;
    }

    /** For tests only; null puts back the cancelled answer. */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? CANCELLED : status;
    }

    /** Posts the paid trade to the order's notify_url; false when that fails (a network error for the payer). */
    private static boolean notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<String, String>();
        try {
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            if (order.get("notify_url") == null || order.get("out_trade_no") == null) {
                return false;
            }
            String body = "out_trade_no=" + URLEncoder.encode(order.get("out_trade_no"), "UTF-8")
                    + "&trade_no=" + nextTradeNo() + "&trade_status=TRADE_SUCCESS";
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            boolean ok = connection.getResponseCode() == 200;
            connection.disconnect();
            return ok;
        } catch (UnsupportedEncodingException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    private static synchronized String nextTradeNo() {
        return "2099" + String.format("%016d", ++trades);
    }
}
