/*
 * Immutable event pairing a breed id with its display name. Both are set only in the constructor
 * and are stored as given, null included.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * description：供求筛选中选定的品种
 */
public class EBGqFilterBreedEntity {

    private String breedId;
    private String breedName;

    public EBGqFilterBreedEntity(String breedId, String breedName) {
        this.breedId = breedId;
        this.breedName = breedName;
    }

    public String getBreedId() {
        return breedId;
    }

    public String getBreedName() {
        return breedName;
    }
}
