/*
 * Home screen requests: index entries, pictures and notices, banners and ads, paged ad and hot
 * articles, sub-breeds, son breeds of one sub-breed id, and the version check by type.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 首页的请求：指数、广告和热点文章、子品种、提醒、版本。
 */
public interface MainContract {
    void loadVolumeXpicNotice();

    void loadAdvArticles(String type, String id, int page);

    void loadPriceData();

    void loadBannerData(String type, String location);

    void loadVolumeData();

    void loadListData();

    void loadHotArticles(int page);

    void loadSubBreeds();

    void loadSonBreeds(String subBreedID);

    void loadAdv(String type, String location);

    void loadIndexNotice();

    void loadVersion(String type);

    void cancelRequests();
}
