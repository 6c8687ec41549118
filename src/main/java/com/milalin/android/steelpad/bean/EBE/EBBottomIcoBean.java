/*
 * Groups two bitmap lists and one string list exactly as passed to the constructor. Getters return
 * the stored references, and each setter replaces one list on its own, so nothing here keeps the
 * three lists' lengths or order matched.
 */
package com.milalin.android.steelpad.bean.EBE;

import android.graphics.Bitmap;

import java.util.List;

/**
 * description: 底部图标的bean
 */

public class EBBottomIcoBean {

    private List<Bitmap> icoNorList; //未选中的图标集合
    private List<Bitmap> icoChooseList; //选中的图标集合
    /**
     * Stored as given, with no check for null or for size against the two icon lists.
     */
    private List<String> urlList;


    public EBBottomIcoBean(List<Bitmap> icoNorList, List<Bitmap> icoChooseList, List<String> urlList) {
        this.icoNorList = icoNorList;
        this.icoChooseList = icoChooseList;
        this.urlList = urlList;
    }

    public List<Bitmap> getIcoChooseList() {
        return icoChooseList;
    }

    public void setIcoChooseList(List<Bitmap> icoChooseList) {
        this.icoChooseList = icoChooseList;
    }

    public List<Bitmap> getIcoNorList() {
        return icoNorList;
    }

    public void setIcoNorList(List<Bitmap> icoNorList) {
        this.icoNorList = icoNorList;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
