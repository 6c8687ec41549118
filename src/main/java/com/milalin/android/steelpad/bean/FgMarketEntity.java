/*
 * Gson model of the market answer: a list of entries, each with an id, a name and two optional
 * lists, one of articles and one of price tables. String getters go through
 * StringUtils.nullToEmpty, while list getters return the field as held.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class FgMarketEntity extends BaseEntity {

    /**
     * This is null when the JSON lacks datas, so callers must check it before indexing the first
     * or second entry.
     */
    @SerializedName("datas")
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * The first entry carries articles, the second one price tables.
     */
    public static class DatasBean {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * Gson leaves whichever of articles or markets an entry lacks as null, so check each one
         * before use.
         */
        @SerializedName("articles")
        private List<ArticlesEntity> articles;
        @SerializedName("markets")
        private List<MarketsBean> markets;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public List<ArticlesEntity> getArticles() {
            return articles;
        }

        public List<MarketsBean> getMarkets() {
            return markets;
        }

        /**
         * A price table reference: a tableId and a tableName, each passed through
         * StringUtils.nullToEmpty.
         */
        public static class MarketsBean {

            @SerializedName("tableId")
            private String tableId;
            @SerializedName("tableName")
            private String tableName;

            public String getTableId() {
                return StringUtils.nullToEmpty(tableId);
            }

            public String getTableName() {
                return StringUtils.nullToEmpty(tableName);
            }
        }
    }
}
