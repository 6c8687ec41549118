/*
 * Carries a single favoriteId string, read through StringUtils.nullToEmpty, on top of BaseEntity's
 * fields.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

public class CreateFavoriteEntity extends BaseEntity {

    private String favoriteId;

    public String getFavoriteId() {
        return StringUtils.nullToEmpty(favoriteId);
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

}
