/*
 * Holds one market quote response as parsed by Gson: a flat set of identifying and display strings
 * for market, breed, city, table, topic, chart title and time, plus three lists for heads, history
 * markets and current market rows. Every string getter, in the outer class and in MarketsBean,
 * goes through StringUtils.nullToEmpty, while the three list getters return the field itself,
 * which stays null until it is set or parsed. Setters store what they get without checks, so the
 * object is a plain mutable holder with no rules linking its fields.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class GetMarketEntity extends BaseEntity {

    @SerializedName("objectCreateId")
    private String objectCreateId;
    @SerializedName("objectCreateTime")
    private String objectCreateTime;
    /**
     * Flags such as hasRight, isSub and isHasChart are kept as strings, not booleans, so callers
     * compare against whatever text the server sends.
     */
    @SerializedName("hasRight")
    private String hasRight;
    /**
     * Counts and ids are strings as well; any numeric use needs the caller to parse them and to
     * cope with text that does not parse.
     */
    @SerializedName("replyNum")
    private String replyNum;
    @SerializedName("tableId")
    private String tableId;
    @SerializedName("chartTitle")
    private String chartTitle;
    @SerializedName("tableName")
    private String tableName;
    @SerializedName("isSub")
    private String isSub;
    @SerializedName("topicId")
    private String topicId;
    @SerializedName("marketTime")
    private String marketTime;
    @SerializedName("deep")
    private String deep;
    @SerializedName("isHasChart")
    private String isHasChart;
    @SerializedName("breedName")
    private String breedName;
    @SerializedName("breedId")
    private String breedId;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("marketId")
    private String marketId;
    @SerializedName("toastMsg")
    private String toastMsg;
    /**
     * The three list fields have no initializer, so a response that omits a key leaves the
     * matching getter returning null; callers must check before iterating.
     */
    @SerializedName("heads")
    private List<HeadsEntity> heads;
    @SerializedName("historyMarkets")
    private List<HistoryMarketsEntity> historyMarkets;
    @SerializedName("markets")
    private List<MarketsBean> markets;

    public String getObjectCreateId() {
        return StringUtils.nullToEmpty(objectCreateId);
    }

    public void setObjectCreateId(String objectCreateId) {
        this.objectCreateId = objectCreateId;
    }

    public String getObjectCreateTime() {
        return StringUtils.nullToEmpty(objectCreateTime);
    }

    public void setObjectCreateTime(String objectCreateTime) {
        this.objectCreateTime = objectCreateTime;
    }

    public String getHasRight() {
        return StringUtils.nullToEmpty(hasRight);
    }

    public void setHasRight(String hasRight) {
        this.hasRight = hasRight;
    }

    /**
     * Getter order does not follow field order; binding depends only on the annotations, so
     * reordering members changes nothing.
     */
    public String getMarketId() {
        return StringUtils.nullToEmpty(marketId);
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getBreedName() {
        return StringUtils.nullToEmpty(breedName);
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getCityId() {
        return StringUtils.nullToEmpty(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return StringUtils.nullToEmpty(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBreedId() {
        return StringUtils.nullToEmpty(breedId);
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getReplyNum() {
        return StringUtils.nullToEmpty(replyNum);
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public String getTableId() {
        return StringUtils.nullToEmpty(tableId);
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getChartTitle() {
        return StringUtils.nullToEmpty(chartTitle);
    }

    public void setChartTitle(String chartTitle) {
        this.chartTitle = chartTitle;
    }

    public String getTableName() {
        return StringUtils.nullToEmpty(tableName);
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getIsSub() {
        return StringUtils.nullToEmpty(isSub);
    }

    public void setIsSub(String isSub) {
        this.isSub = isSub;
    }

    public String getTopicId() {
        return StringUtils.nullToEmpty(topicId);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getMarketTime() {
        return StringUtils.nullToEmpty(marketTime);
    }

    public void setMarketTime(String marketTime) {
        this.marketTime = marketTime;
    }

    public String getDeep() {
        return StringUtils.nullToEmpty(deep);
    }

    public void setDeep(String deep) {
        this.deep = deep;
    }

    public String getIsHasChart() {
        return StringUtils.nullToEmpty(isHasChart);
    }

    public void setIsHasChart(String isHasChart) {
        this.isHasChart = isHasChart;
    }

    public String getToastMsg() {
        return StringUtils.nullToEmpty(toastMsg);
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this entity.
     */
    public List<HistoryMarketsEntity> getHistoryMarkets() {
        return historyMarkets;
    }

    public void setHistoryMarkets(List<HistoryMarketsEntity> historyMarkets) {
        this.historyMarkets = historyMarkets;
    }

    public List<MarketsBean> getMarkets() {
        return markets;
    }

    /**
     * Keeps the caller's list by reference; later edits to that list show through getMarkets.
     */
    public void setMarkets(List<MarketsBean> markets) {
        this.markets = markets;
    }

    public List<HeadsEntity> getHeads() {
        return heads;
    }

    public void setHeads(List<HeadsEntity> heads) {
        this.heads = heads;
    }

    /**
     * Static nested type for one row of the "markets" array; being static, it is built without an
     * outer GetMarketEntity. Price and raise arrive as strings, so any arithmetic or sign check on
     * raise is up to the caller after parsing.
     */
    public static class MarketsBean {
        @SerializedName("spec")
        private String spec;
        /**
         * Bound to the exact key "isDelear", and the getter and setter names follow that spelling;
         * a rename of the field or accessors must leave the annotation string as it is.
         */
        @SerializedName("isDelear")
        private String isDelear;
        @SerializedName("breed")
        private String breed;
        @SerializedName("price")
        private String price;
        @SerializedName("raise")
        private String raise;
        @SerializedName("mcodes")
        private String mcodes;
        @SerializedName("place")
        private String place;
        @SerializedName("note")
        private String note;
        @SerializedName("material")
        private String material;

        public String getSpec() {
            return StringUtils.nullToEmpty(spec);
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getIsDelear() {
            return StringUtils.nullToEmpty(isDelear);
        }

        public void setIsDelear(String isDelear) {
            this.isDelear = isDelear;
        }

        public String getBreed() {
            return StringUtils.nullToEmpty(breed);
        }

        public void setBreed(String breed) {
            this.breed = breed;
        }

        /**
         * Returns text, not a number; a missing price reaches the caller as whatever nullToEmpty
         * yields for null, so numeric parsing must allow for that.
         */
        public String getPrice() {
            return StringUtils.nullToEmpty(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRaise() {
            return StringUtils.nullToEmpty(raise);
        }

        public void setRaise(String raise) {
            this.raise = raise;
        }

        public String getMcodes() {
            return StringUtils.nullToEmpty(mcodes);
        }

        public void setMcodes(String mcodes) {
            this.mcodes = mcodes;
        }

        public String getPlace() {
            return StringUtils.nullToEmpty(place);
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getNote() {
            return StringUtils.nullToEmpty(note);
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getMaterial() {
            return StringUtils.nullToEmpty(material);
        }

        public void setMaterial(String material) {
            this.material = material;
        }
    }

}
