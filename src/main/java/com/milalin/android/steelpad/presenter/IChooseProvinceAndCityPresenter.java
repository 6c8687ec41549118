/*
 * Provinces and cities under a parent id, and clearing records by three ids.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 供求省份城市列表及清除记录
 */
public interface IChooseProvinceAndCityPresenter {
    void loadProvinces(String pid);

    void clear(String pid, String cid, String aid);

    void cancel();
}
