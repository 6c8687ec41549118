/*
 * Gson model of provinces grouped under pinyin letters, plus a separate list of earlier province
 * choices. String getters go through StringUtils.nullToEmpty, while list getters return the fields
 * as held.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class GetProvincesEntity extends BaseEntity {

    /**
     * The JSON key is citys, but it holds the letter groups of this answer.
     */
    @SerializedName("citys")
    private List<CityBean> citys;
    /**
     * Earlier choices use the same CityLogsEntity type as the city answers.
     */
    @SerializedName("provinceLogs")
    private List<CityLogsEntity> provinceLogs;

    public List<CityBean> getCitys() {
        return citys;
    }

    public List<CityLogsEntity> getProvinceLogs() {
        return provinceLogs;
    }

    /**
     * Cities grouped under one pinyin letter.
     */
    public static class CityBean {

        @SerializedName("pinyin")
        private String pinyin;
        @SerializedName("citys")
        private List<CitysBean> citys;

        public String getPinyin() {
            return StringUtils.nullToEmpty(pinyin);
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        public static class CitysBean {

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
             * This renames the parsed entry in place, and getName then wraps whatever value is
             * set, null included.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
