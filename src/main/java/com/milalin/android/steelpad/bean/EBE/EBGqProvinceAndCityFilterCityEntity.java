/*
 * Immutable event holding one region name, stored exactly as passed, null included.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * description：供求筛选中选定的地区，"省·市"或单个名称
 */
public class EBGqProvinceAndCityFilterCityEntity {

    private String name;

    public EBGqProvinceAndCityFilterCityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
