/*
 * Gson model of breeds to customise: named groups, each holding ValueEntity rows with an id, a
 * name and a subId. String getters go through StringUtils.nullToEmpty, while list getters return
 * the fields as held.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Breeds to customise.
 */
public class QueryEntity extends BaseEntity {

    /**
     * Returned as held, so it is null when the data key is missing.
     */
    @SerializedName("data")
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("name")
        private String name;
        /**
         * This is the inner array of one group, and it is null when the group has no value key.
         */
        @SerializedName("value")
        private List<ValueEntity> value;

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public List<ValueEntity> getValue() {
            return value;
        }

        /**
         * subId is empty while the breed is not subscribed.
         */
        public static class ValueEntity {

            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("subId")
            private String subId;

            public String getId() {
                return StringUtils.nullToEmpty(id);
            }

            public String getName() {
                return StringUtils.nullToEmpty(name);
            }

            /**
             * The wrap means the result is never null, so an emptiness check works on it directly.
             */
            public String getSubId() {
                return StringUtils.nullToEmpty(subId);
            }
        }
    }
}
