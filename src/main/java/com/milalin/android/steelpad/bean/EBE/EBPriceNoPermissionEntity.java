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
     * Uses safeStringOrDefault, not nullToEmpty, so a null breedId may come back as some other default.
     */
    public String getBreedId() {
        return StringUtils.safeStringOrDefault(breedId);
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }
}
