/*
 * Immutable event carrying a breed id, a breed name, a city name and a type string that tells a
 * keyword search from a filter.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * description：供求筛选/搜索EB，type为"search"时是关键字搜索
 */
public class EBGqSearchEntity {

    private String breedId;
    private String breedName;
    private String cityName;
    /**
     * type starts as an empty string, so the three-argument constructor never leaves it null.
     */
    private String type = "";

    public EBGqSearchEntity(String breedId, String breedName, String cityName) {
        this.breedId = breedId;
        this.breedName = breedName;
        this.cityName = cityName;
    }

    public EBGqSearchEntity(String breedId, String breedName, String cityName, String type) {
        // This delegates first so the three shared fields are set in one place. It then replaces
        // the default type, and a null argument is stored as null.
        this(breedId, breedName, cityName);
        this.type = type;
    }

    public String getBreedId() {
        return breedId;
    }

    public String getBreedName() {
        return breedName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getType() {
        return type;
    }
}
