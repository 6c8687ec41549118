/*
 * Gson model whose adv key becomes a list of AdvBean, returned as held.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAdvEntity extends BaseEntity {

    @SerializedName("adv")
    private List<AdvBean> adv;

    public List<AdvBean> getAdv() {
        return adv;
    }
}
