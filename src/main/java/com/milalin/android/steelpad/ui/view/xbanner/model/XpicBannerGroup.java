/*
 * Plain holder for one banner page: a title, a list of GetXpicEntity.DatasBean entries and a breed
 * id.
 */
package com.milalin.android.steelpad.ui.view.xbanner.model;

import com.milalin.android.steelpad.bean.GetXpicEntity;

import java.util.List;

/**
 * XpicBanner 的一页：最多三条指数，和所属品种的 id。
 */
public class XpicBannerGroup {

    private String title;
    private List<GetXpicEntity.DatasBean> datas;
    /**
     * Starts as an empty string, not null, until setBreedId replaces it.
     */
    private String breedId = "";

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GetXpicEntity.DatasBean> getDatas() {
        return datas;
    }

    public void setItems(List<GetXpicEntity.DatasBean> datas) {
        this.datas = datas;
    }

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }
}
