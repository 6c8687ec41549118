/*
 * Holds name, id, subId and subNumber strings, each returned through nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

public class SmsEntity extends BaseEntity {

    private String name;
    private String id;
    private String subId;
    private String subNumber;

    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubId() {
        return StringUtils.nullToEmpty(subId);
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSubNumber() {
        return StringUtils.nullToEmpty(subNumber);
    }

    public void setSubNumber(String subNumber) {
        this.subNumber = subNumber;
    }
}
