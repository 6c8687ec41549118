/*
 * Gson model of provinces with their cities, plus earlier choices. Both levels carry a mutable
 * check flag, so the parsed tree doubles as the selection state of a two-level picker. String
 * getters go through StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Provinces with their cities, plus the ones chosen before.
 */
public class GetProvinceAndCityEntity extends BaseEntity {

    /**
     * Returned as held, so changes to the beans inside show through every reference to this list.
     */
    @SerializedName("citys")
    private List<CitysBean> citys;
    @SerializedName("cityLogs")
    private List<CityLogsEntity> cityLogs;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public List<CityLogsEntity> getCityLogs() {
        return cityLogs;
    }

    /**
     * A province with its cities; check marks the selected row.
     */
    public static class CitysBean {

        @SerializedName("name")
        private String name;
        @SerializedName("city")
        private List<CityBean> city;
        /**
         * This is a primitive, so Gson leaves it false when the key is absent and it can never be
         * null.
         */
        @SerializedName("check")
        private boolean check;

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public List<CityBean> getCity() {
            return city;
        }

        public boolean getCheck() {
            return check;
        }

        /**
         * Nothing here clears the other rows, so a caller that wants a single selection must reset
         * the previous one itself.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class CityBean {

            @SerializedName("name")
            private String name;
            /**
             * Works like the province flag: it defaults to false and changes only through
             * setCheck.
             */
            @SerializedName("check")
            private boolean check;

            public String getName() {
                return StringUtils.nullToEmpty(name);
            }

            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
