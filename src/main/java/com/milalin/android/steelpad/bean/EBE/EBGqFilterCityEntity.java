/*
 * Immutable event pairing a city id with its display name. Both are set only in the constructor
 * and are stored as given, null included.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * description：供求筛选中选定的城市
 */
public class EBGqFilterCityEntity {

    private String cityId;
    private String cityName;

    public EBGqFilterCityEntity(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
