/*
 * Gson model of a breed's attribute options: a list of id and name pairs.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class GetBreedAttrOptionsEntity extends BaseEntity {

    @SerializedName("options")
    private List<OptionsBean> options;

    public List<OptionsBean> getOptions() {
        return options;
    }

    /**
     * Both getters pass the field through StringUtils.nullToEmpty, while getOptions returns its
     * list raw and possibly null.
     */
    public static class OptionsBean {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }
    }
}
