/*
 * Read-only name, value and url of one index entry, all kept as strings. Implementing Serializable
 * lets an instance be written out whole.
 */
package com.milalin.android.steelpad.bean;

import java.io.Serializable;

/**
 * 一条成交指数（首页成交指数轮播、指数详情页）。
 */
public class VolumeIndexBean implements Serializable {

    private String name;
    private String value;
    private String url;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }
}
