/*
 * Gson model of one page of points exchanges: a list of exchange rows plus a page number string.
 * The row getters wrap each field with StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Paged list of points exchanges.
 */
public class GetExchangeEntity extends BaseEntity {

    @SerializedName("exchangeList")
    private List<ExchangeBean> exchangeList;
    /**
     * The page number is kept as a string, so paging arithmetic needs parsing by the caller.
     */
    @SerializedName("pagenum")
    private String pagenum;

    /**
     * Returned as held, so it is null when the page has no exchangeList key.
     */
    public List<ExchangeBean> getExchangeList() {
        return exchangeList;
    }

    public String getPagenum() {
        return StringUtils.safeStringOrDefault(pagenum);
    }

    /**
     * One row of the list: id, creation time, gift name and score used, all strings.
     */
    public static class ExchangeBean {

        @SerializedName("id")
        private String id;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("giftName")
        private String giftName;
        @SerializedName("useScore")
        private String useScore;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }

        public String getGiftName() {
            return StringUtils.nullToEmpty(giftName);
        }

        public String getUseScore() {
            return StringUtils.nullToEmpty(useScore);
        }
    }
}
