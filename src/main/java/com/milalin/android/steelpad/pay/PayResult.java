/*
 * Wraps the key-value map returned by a pay call and pulls out its resultStatus. Call parseResult
 * before getResultStatus.
 */
package com.milalin.android.steelpad.pay;

import java.util.Map;

/**
 * 支付宝支付结果：payV2返回的键值对，resultStatus为结果码
 */
public class PayResult {

    private Map<String, String> rawResult;
    /**
     * Stays the empty string when parseResult was never called, the map is null, or the map has no
     * resultStatus key.
     */
    private String resultStatus = "";

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /** 从返回的键值对中取出结果码 */
    public void parseResult() {
        if (rawResult != null && rawResult.get("resultStatus") != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
