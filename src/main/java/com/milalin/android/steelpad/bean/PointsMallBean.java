/*
 * Read-only holder of four strings with no setters. Each getter returns its field as held, so any
 * of them may be null.
 */
package com.milalin.android.steelpad.bean;

/**
 * 积分商城轮播的一项：图片 pic，点击打开 url。
 */
public class PointsMallBean {

    private String id;
    private String name;
    private String pic;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
