/*
 * Read-only holder of five strings. Implementing Serializable lets an instance go into a Bundle or
 * Intent extra, since every field is a String.
 */
package com.milalin.android.steelpad.bean;

import java.io.Serializable;

/**
 * 一条价格指数（首页价格指数轮播、指数详情页）。
 */
public class PriceIndexBean implements Serializable {

    private String name;
    private String value;
    private String raise;
    private String percent;
    /**
     * url is returned as held with no null guard.
     */
    private String url;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getRaise() {
        return raise;
    }

    public String getPercent() {
        return percent;
    }

    public String getUrl() {
        return url;
    }
}
