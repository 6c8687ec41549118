/*
 * Declares the presenter calls for publishing or editing a supply-demand post: breed attributes,
 * image upload, loading existing data for an edit, saving, and request cancellation.
 */
package com.milalin.android.steelpad.presenter;

import java.util.List;

/**
 * 发布、修改供求：品种属性、上传图片、保存
 */
public interface PublishGqPresenter {
    void queryBreedAttr(String breedId);

    void uploadImages(List<String> files);

    void saveGq(String id, String buySellType, String breedId, String breedName, String num, String price, String priceMean,
                String selectProvinceId, String selectCityId, String attrs, String gqInfo, String images);

    void queryModifyData(String id);

    void cancelRequests();
}
