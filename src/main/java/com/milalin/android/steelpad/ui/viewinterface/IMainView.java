/*
 * Callback contract over IBaseView with fourteen methods, each handing one result object to the
 * implementer; the methods are independent of each other, so the interface itself imposes no order
 * on their calls.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetAdvArrayArticleEntity;
import com.milalin.android.steelpad.bean.GetAdvArrayEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetVolumeXpicIndexNoticeEntity;
import com.milalin.android.steelpad.bean.HotArticleUpdateEntity;
import com.milalin.android.steelpad.bean.IndexEntity;
import com.milalin.android.steelpad.bean.IndexNoticeEntity;
import com.milalin.android.steelpad.bean.PriceIndexEntity;
import com.milalin.android.steelpad.bean.SonbreedEntity;
import com.milalin.android.steelpad.bean.VersionEntity;
import com.milalin.android.steelpad.bean.VolumeIndexEntity;

import java.util.List;

public interface IMainView extends IBaseView {
    void loadListData(IndexEntity bean);
    void loadBannerData(GetAdvArrayEntity bean);
    /**
     * loadBannerTop, loadBannerMid and loadBannerDialog all take GetAdvEntity, so which placement
     * a result belongs to is known only from which method is called.
     */
    void loadBannerTop(GetAdvEntity bean);
    void loadBannerMid(GetAdvEntity bean);
    void loadAdvArticle(GetAdvArrayArticleEntity bean);
    void loadPriceData(PriceIndexEntity bean);
    void loadVolumeData(VolumeIndexEntity bean);
    void loadVolumeXpicIndexNotice(GetVolumeXpicIndexNoticeEntity bean);
    /**
     * Unlike the other methods, this one takes a bare List of the nested IndexEntity.SubBreedsBean
     * instead of a wrapper entity.
     */
    void subBreedUpdate(List<IndexEntity.SubBreedsBean> bean);
    void loadBannerDialog(GetAdvEntity bean);
    void hotArticleUpdate(HotArticleUpdateEntity bean);
    void getVersion(VersionEntity bean);
    void getSonBreeddata(SonbreedEntity bean);
    void updateIndexNotice(IndexNoticeEntity bean);
}
