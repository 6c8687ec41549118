/*
 * Wraps one image path or URL as a Serializable value so it can be passed between screens in a
 * Bundle.
 */
package com.milalin.android.steelpad.ui.view.imageselect.model;

import java.io.Serializable;

/**
 * 一张图片(本地路径或网址)，可放进Bundle在页面间传递
 */
public class LocalMedia implements Serializable {

    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
