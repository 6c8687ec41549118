/*
 * Holds the list of breeds that Gson reads from the JSON field "breeds". Each entry carries an id
 * and a name, and nothing here has a setter.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Son breeds of one breed.
 */
public class SonbreedEntity extends BaseEntity {

    @SerializedName("breeds")
    private List<BreedsBeans> breeds;

    public List<BreedsBeans> getBreeds() {
        return breeds;
    }

    public static class BreedsBeans {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
