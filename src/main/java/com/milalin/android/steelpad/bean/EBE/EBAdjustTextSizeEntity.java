/*
 * Carries one int progress value, stored with no range check.
 */
package com.milalin.android.steelpad.bean.EBE;

import com.google.gson.annotations.SerializedName;

public class EBAdjustTextSizeEntity {


    /**
     * Gson reads and writes this field under the JSON key progressValue, and the constructor
     * always overwrites the 0 initializer.
     */
    @SerializedName("progressValue")
    private int progressValue = 0;

    public EBAdjustTextSizeEntity(int progressValue) {
        this.progressValue = progressValue;
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }


}
