/*
 * Models a response that carries a list of indicator rows, each with percent, raise, alias, name,
 * value and url text fields. Gson fills the private fields by their @SerializedName keys without
 * calling the setters, and callers read them through the getters. The list sits alongside whatever
 * BaseEntity contributes.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class GetXpicEntity extends BaseEntity{


    /**
     * Bound to the JSON key "datas". getDatas returns this list as parsed, so it is null when the
     * key is absent and callers must check before iterating.
     */
    @SerializedName("datas")
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One indicator row. Text getters pass through StringUtils.nullToEmpty, so callers get that
     * fallback instead of a raw null.
     */
    public static class DatasBean {

        @SerializedName("percent")
        private String percent;
        @SerializedName("raise")
        private String raise;
        @SerializedName("alias")
        private String alias;
        @SerializedName("name")
        private String name;
        @SerializedName("value")
        private String value;
        @SerializedName("url")
        private String url;

        public String getPercent() {
            return StringUtils.nullToEmpty(percent);
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getRaise() {
            return StringUtils.nullToEmpty(raise);
        }

        public void setRaise(String raise) {
            this.raise = raise;
        }

        public String getAlias() {
            return StringUtils.nullToEmpty(alias);
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return StringUtils.nullToEmpty(value);
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Unlike every other getter in DatasBean, this one skips nullToEmpty, so a missing url
         * comes back as null.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
