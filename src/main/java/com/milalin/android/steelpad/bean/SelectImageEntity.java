/*
 * Wraps one imageselect flag, set through the only constructor and changed later with
 * setImageselect.
 */
package com.milalin.android.steelpad.bean;

public class SelectImageEntity {

    private boolean imageselect;

    public boolean isImageselect() {
        return imageselect;
    }

    public void setImageselect(boolean imageselect) {
        this.imageselect = imageselect;
    }

    public SelectImageEntity(boolean imageselect){
        this.imageselect=imageselect;
    }
}
