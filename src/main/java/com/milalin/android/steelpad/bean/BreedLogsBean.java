/*
 * Pairs an id with a name, both bound by @SerializedName and read back through
 * StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class BreedLogsBean {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * Stores the arguments as given. Nulls surface through nullToEmpty in the getters.
     */
    public BreedLogsBean(String id, String name) {
        // Arguments are taken as (id, name), while CityLogsEntity takes the same pair the other
        // way round, so swapped arguments compile without complaint.
        this.id = id;
        this.name = name;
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
}
