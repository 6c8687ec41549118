/*
 * Holds a list of feed entries, each with content, result, time and image Strings read through
 * StringUtils.nullToEmpty. The list getter returns the stored list, which may be null.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class getFeedsEntity extends BaseEntity {


    private List<FeedsBean> feeds;

    public List<FeedsBean> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedsBean> feeds) {
        this.feeds = feeds;
    }

    /**
     * FeedsBean is a static nested class, so instances can be created without an enclosing
     * getFeedsEntity.
     */
    public static class FeedsBean {

        private String content;
        private String result;
        private String time;
        /**
         * image and time are both plain Strings, so neither is loaded or parsed here.
         */
        private String image;

        public String getContent() {
            return StringUtils.nullToEmpty(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getResult() {
            return StringUtils.nullToEmpty(result);
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getTime() {
            return StringUtils.nullToEmpty(time);
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getImage() {
            return StringUtils.nullToEmpty(image);
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
