/*
 * Gson model of the unsubscribed-breeds answer, parsed as a two-level list: named groups, each
 * holding a list of ValueBean entries.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Breed groups the user has not subscribed to.
 */
public class BreedUnsubEntity extends BaseEntity {

    /**
     * getBreeds returns this list itself, so any change a caller makes shows in the entity.
     */
    @SerializedName("breeds")
    private List<BreedsBean> breeds;

    public List<BreedsBean> getBreeds() {
        return breeds;
    }

    /**
     * A breed group; value holds the breeds of the group.
     */
    public static class BreedsBean {

        @SerializedName("name")
        private String name;
        @SerializedName("value")
        private List<ValueBean> value;

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        /**
         * Returned as held, unlike getName, so it is null when a group has no value key.
         */
        public List<ValueBean> getValue() {
            return value;
        }
    }
}
