/*
 * Gson model of the feedback options answer. Option texts go through StringUtils.nullToEmpty,
 * while the isCheck string can be rewritten in place, so the parsed list can carry marks set on it
 * after parsing.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Feedback options.
 */
public class FeedOptionEntity extends BaseEntity {

    /**
     * Returned as held, so it is null when the options key is missing.
     */
    @SerializedName("options")
    private List<OptionsBean> options;

    public List<OptionsBean> getOptions() {
        return options;
    }

    /**
     * isCheck is returned as held and can be null.
     */
    public static class OptionsBean {

        @SerializedName("option")
        private String option;
        @SerializedName("isCheck")
        private String isCheck;

        public String getOption() {
            return StringUtils.nullToEmpty(option);
        }

        public String getIsCheck() {
            return isCheck;
        }

        /**
         * This changes the bean inside the list that getOptions returns, so every holder of that
         * list sees the new value.
         */
        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }
    }
}
