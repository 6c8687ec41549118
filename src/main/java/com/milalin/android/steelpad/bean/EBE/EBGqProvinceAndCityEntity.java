/*
 * Immutable event holding a province name and a city name. Both are set only in the constructor
 * and are stored as passed.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * description：选定的省份和城市(发布供求)
 */
public class EBGqProvinceAndCityEntity {

    private String province;
    private String city;

    public EBGqProvinceAndCityEntity(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
