/*
 * Carries one URL string. The getter filters it through StringUtils.nullToEmpty, while the setter
 * stores any value, null included, as given.
 */
package com.milalin.android.steelpad.bean.EBE;

import com.milalin.android.steelpad.utils.StringUtils;

public class EBMeetingEntity {

    private String url;

    public EBMeetingEntity(String url) {
        this.url = url;
    }


    public String getUrl() {
        return StringUtils.nullToEmpty(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
