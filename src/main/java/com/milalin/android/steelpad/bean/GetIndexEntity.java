/*
 * Maps a series of index points from the "datas" key into IndexBean items, each with a date string
 * and a value string.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetIndexEntity extends BaseEntity {

    /**
     * The field name Index differs from the key; the annotation, not the field name, decides which
     * key is read.
     */
    @SerializedName("datas")
    private List<IndexBean> Index;

    public List<IndexBean> getIndex() {
        return Index;
    }

    public void setIndex(List<IndexBean> Index) {
        this.Index = Index;
    }

    public static class IndexBean {

        @SerializedName("IndexDate")
        private String IndexDate;
        @SerializedName("IndexValue")
        private String IndexValue;

        /**
         * Unlike most beans in this package, both IndexBean getters return the raw field, so an
         * absent date or value comes back as null.
         */
        public String getIndexDate() {
            return IndexDate;
        }

        public void setIndexDate(String IndexDate) {
            this.IndexDate = IndexDate;
        }

        public String getIndexValue() {
            return IndexValue;
        }

        public void setIndexValue(String IndexValue) {
            this.IndexValue = IndexValue;
        }
    }
}
