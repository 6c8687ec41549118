/*
 * Carries the common response fields: error code, request id, result and error text. The fields
 * have no @SerializedName, so any name-based mapping uses the field names as written. It has no
 * behavior beyond null-safe getters and setters.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

public class BaseEntity {
    private String errorcode;
    private String requestId;
    private String result;
    private String errorstr;

    /**
     * Getters go through nullToEmpty so callers can compare error codes and results without null
     * checks.
     */
    public String getErrorcode() {
        return StringUtils.nullToEmpty(errorcode);
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getRequestId() {
        return StringUtils.nullToEmpty(requestId);
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getResult() {
        return StringUtils.nullToEmpty(result);
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrorstr() {
        return StringUtils.nullToEmpty(errorstr);
    }

    public void setErrorstr(String errorstr) {
        this.errorstr = errorstr;
    }
}
