/*
 * Carries a userId with its encUserId and encCellphone values, given together at construction and
 * replaceable one at a time through the setters.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

/**
 * The only constructor takes all three values, so there is no no-arg constructor; getters mask
 * null with nullToEmpty.
 */
public class UserInfoBean {

    private String userId;

    private String encUserId;

    private String encCellphone;

    /**
     * Stores each argument as given, null included. Nothing is checked or derived, so the three
     * values need not match one another.
     */
    public UserInfoBean(String userId, String encUserId, String encCellphone) {
        this.userId = userId;
        this.encUserId = encUserId;
        this.encCellphone = encCellphone;
    }

    public String getEncCellphone() {
        return StringUtils.nullToEmpty(encCellphone);
    }

    public void setEncCellphone(String encCellphone) {
        this.encCellphone = encCellphone;
    }

    public String getEncUserId() {
        return StringUtils.nullToEmpty(encUserId);
    }

    public void setEncUserId(String encUserId) {
        this.encUserId = encUserId;
    }

    public String getUserId() {
        return StringUtils.nullToEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
