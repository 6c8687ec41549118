/*
 * Supply-and-demand detail by id: add or remove a favorite, and save the poster as a contact.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 供求详情、收藏和收藏联系人
 */
public interface IGqDetailPresenter {
    void loadGqDetail(String id);

    void addFavorite(String objectType, String objectId, String objectTitle, String breedId);

    void removeFavorite(String id);

    /**
     * Seven strings in a fixed order; breadId is the breed field name as it stands here.
     */
    void createLinkman(String leavingMessage, String breadId, String sourceType, String mobile, String name, String companyName, String fromUrl);

    void cancelRequests();
}
