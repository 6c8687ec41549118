/*
 * Gson model of one page of lottery draws: a list of rows plus a page number string. Each row
 * getter wraps its field with StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Paged list of lottery draws.
 */
public class GetLotteryHistoryEntity extends BaseEntity {

    @SerializedName("lotteryHistoryList")
    private List<LotteryHistoryBean> lotteryHistoryList;
    /**
     * The page number is kept as a string and read through StringUtils.safeStringOrDefault.
     */
    @SerializedName("pagenum")
    private String pagenum;

    /**
     * Returned as held, so it is null when the page has no lotteryHistoryList key.
     */
    public List<LotteryHistoryBean> getLotteryHistoryList() {
        return lotteryHistoryList;
    }

    public String getPagenum() {
        return StringUtils.safeStringOrDefault(pagenum);
    }

    /**
     * One draw row: creation time, activity name and score used, all strings.
     */
    public static class LotteryHistoryBean {

        @SerializedName("createTime")
        private String createTime;
        @SerializedName("activityName")
        private String activityName;
        @SerializedName("useScore")
        private String useScore;

        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }

        public String getActivityName() {
            return StringUtils.nullToEmpty(activityName);
        }

        public String getUseScore() {
            return StringUtils.nullToEmpty(useScore);
        }
    }
}
