/*
 * Gson model of the subscribed-breeds answer: the breeds key becomes a list of BreedsBean, each an
 * id and a name.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Breeds the user has subscribed to.
 */
public class BreedSubedEntity extends BaseEntity {

    /**
     * getBreeds returns this list as held, so it is null when the JSON lacks breeds.
     */
    @SerializedName("breeds")
    private List<BreedsBean> breeds;

    public List<BreedsBean> getBreeds() {
        return breeds;
    }

    public static class BreedsBean {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        /**
         * Both getters pass the field through StringUtils.nullToEmpty rather than returning it
         * raw.
         */
        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }
    }
}
