/*
 * Holds a named entry with an id and a list of City children, each child being an id and name
 * pair. The only outer constructor takes (name, id) in that order and leaves city null until
 * setCity runs or a binder fills it. City is a non-static inner class, so each City needs an
 * enclosing CityLogsEntity in order to be created.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class CityLogsEntity {

    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private String id;

    private List<City> city;

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    public CityLogsEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public class City {
        public City() {

        }

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
