/*
 * Declares the member directory calls: filtered paged search, member detail, paged spot listings,
 * adding and removing favorites, saving a contact, loading banners, and cancelling every pending
 * request.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 黄页列表、详情、现货、收藏、联系人和广告
 */
public interface YellowPageContract {
    void queryYellowPage(String city, String mainIndustrys, String mgModel, String keyword, String page);

    void getMemberById(String id);

    void querySpots(String memberId, String page);

    void createFavorite(String objectType, String objectId, String objectTitle, String breedId);

    void removeFavorite(String id);

    void createLinkman(String id, String name, String rShipName, String linkMan, String phoneNum, String mobileNum, String email);

    void loadBanner(String type, String id);

    void cancel();
}
