/*
 * Models one page of FavoriteForumBean items together with the paging strings count, page, pagenum
 * and size, which are read through safeStringOrDefault. Gson fills each field from the key in its
 * @SerializedName, and each item's string getters go through nullToEmpty. Each item also carries a
 * boolean isChecked flag that callers can read and flip; it is false unless the JSON or a
 * setChecked call sets it.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class QueryFavoriteForumPageEntity extends BaseEntity {

    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * getFavoriteForum returns this list itself, so flipping isChecked on an item reached through
     * it changes the item held here.
     */
    @SerializedName("favoriteForum")
    private List<FavoriteForumBean> favoriteForum;

    public String getCount() {
        return StringUtils.safeStringOrDefault(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPage() {
        return StringUtils.safeStringOrDefault(page);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPagenum() {
        return StringUtils.safeStringOrDefault(pagenum);
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    public String getSize() {
        return StringUtils.safeStringOrDefault(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<FavoriteForumBean> getFavoriteForum() {
        return favoriteForum;
    }

    public void setFavoriteForum(List<FavoriteForumBean> favoriteForum) {
        this.favoriteForum = favoriteForum;
    }

    /**
     * Declared static, so items can be created without an instance of the outer class.
     */
    public static class FavoriteForumBean {

        @SerializedName("content")
        private String content;
        /**
         * time1, time2 and time3 are three separate keys kept as raw strings beside createTime.
         * Nothing here parses or compares them.
         */
        @SerializedName("time3")
        private String time3;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("time2")
        private String time2;
        @SerializedName("time1")
        private String time1;
        @SerializedName("title")
        private String title;
        @SerializedName("favoriteId")
        private String favoriteId;
        @SerializedName("userName")
        private String userName;
        /**
         * replyNum and views are counts carried as strings and returned through nullToEmpty, so
         * parsing them is left to callers.
         */
        @SerializedName("replyNum")
        private String replyNum;
        @SerializedName("id")
        private String id;
        @SerializedName("views")
        private String views;
        @SerializedName("digest")
        private String digest;
        /**
         * The flag is bound to the JSON key isChecked but can also be set locally through
         * setChecked. The initializer gives false, and Gson overwrites it only when the key is
         * present. Gson reads and writes the field directly, so the accessor names
         * isChecked/setChecked have no effect on the key.
         */
        @SerializedName("isChecked")
        private boolean isChecked = false;

        /**
         * Returns the flag as last set by Gson or by setChecked; no other code in this class
         * changes it.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getContent() {
            return StringUtils.nullToEmpty(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFavoriteId() {
            return StringUtils.nullToEmpty(favoriteId);
        }

        public void setFavoriteId(String favoriteId) {
            this.favoriteId = favoriteId;
        }

        public String getTime3() {
            return StringUtils.nullToEmpty(time3);
        }

        public void setTime3(String time3) {
            this.time3 = time3;
        }

        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTime2() {
            return StringUtils.nullToEmpty(time2);
        }

        public void setTime2(String time2) {
            this.time2 = time2;
        }

        public String getTime1() {
            return StringUtils.nullToEmpty(time1);
        }

        public void setTime1(String time1) {
            this.time1 = time1;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getViews() {
            return StringUtils.nullToEmpty(views);
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getUserName() {
            return StringUtils.nullToEmpty(userName);
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDigest() {
            return StringUtils.nullToEmpty(digest);
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getReplyNum() {
            return StringUtils.nullToEmpty(replyNum);
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }
    }
}
