/*
 * Holds a code and a message string, each read back through nullToEmpty; it does not extend
 * BaseEntity and uses no @SerializedName keys.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

public class SaveqrcodeEntity {
    private String  code;

    public String getCode() {
        return StringUtils.nullToEmpty(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return StringUtils.nullToEmpty(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;
}
