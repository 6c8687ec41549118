package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

public class PopUpEntity extends BaseEntity {
    private String popUpContent;

    public String getPopUpContent() {
        // Routed through StringUtils.nullToEmpty instead of returning the field, which is null when
        // the key was absent or was never set.
        return StringUtils.nullToEmpty(popUpContent);
    }

    public void setPopUpContent(String popUpContent) {
        this.popUpContent = popUpContent;
    }
}
