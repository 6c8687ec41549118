package com.milalin.android.steelpad.bean.EBE;

import com.milalin.android.steelpad.utils.StringUtils;

/**
 * description：当前用户没有权限查看该品种
 */

public class EBPriceNoPermissionEntity {

    private String breedId;

    public EBPriceNoPermissionEntity(String breedId) {
        this.breedId = breedId;
    }

    /**
     * Uses nullToDefault, not nullToEmpty, so a null breedId may come back as some other default.
     */
    public String getBreedId() {
        return StringUtils.nullToDefault((Object) breedId);
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }
}
