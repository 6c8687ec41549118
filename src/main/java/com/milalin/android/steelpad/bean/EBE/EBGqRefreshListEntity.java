/*
 * Bundles four strings: a search term, a breed id, a breed name and a city name. None is checked
 * for null, and each getter returns its field unchanged.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * description：刷新gq列表共享参数EB
 */

public class EBGqRefreshListEntity {

    private String search;
    private String breedId;
    private String breedName;
    private String cityName;

    /**
     * Argument order is search, breedId, breedName, cityName, with breedId ahead of breedName.
     * Swapping two String arguments still compiles, so the mistake would only show as wrong data.
     */
    public EBGqRefreshListEntity(String search, String breedId, String breedName, String cityName) {
        this.search = search;
        this.breedId = breedId;
        this.breedName = breedName;
        this.cityName = cityName;

    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
