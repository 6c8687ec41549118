/*
 * Gson model of the cities for a breed: cities grouped under pinyin letters, plus a separate list
 * of earlier choices. String getters go through StringUtils.nullToEmpty, while list getters return
 * the fields as held.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Cities that quote a breed, plus the cities chosen before.
 */
public class GetCitysByBreedEntity extends BaseEntity {

    /**
     * The JSON key citys is used at two levels: here it holds the letter groups, and inside
     * CityEntity it holds the cities.
     */
    @SerializedName("citys")
    private List<CityEntity> citys;
    /**
     * This is parsed independently of citys and is null when the key is absent.
     */
    @SerializedName("cityLogs")
    private List<CityLogsEntity> cityLogs;

    public List<CityEntity> getCitys() {
        return citys;
    }

    public List<CityLogsEntity> getCityLogs() {
        return cityLogs;
    }

    /**
     * Cities grouped under one pinyin letter.
     */
    public static class CityEntity {

        @SerializedName("pinyin")
        private String pinyin;
        /**
         * This is the inner citys array of one letter group.
         */
        @SerializedName("citys")
        private List<CitysEntity> citys;

        public String getPinyin() {
            return StringUtils.nullToEmpty(pinyin);
        }

        public List<CitysEntity> getCitys() {
            return citys;
        }

        public static class CitysEntity {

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

            /**
             * This renames the parsed city in place, and getName then wraps whatever value is set,
             * null included.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
