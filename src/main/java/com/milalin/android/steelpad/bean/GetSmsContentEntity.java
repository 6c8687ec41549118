/*
 * Holds the contents of one SMS pack: the pack's id and name, a hasRight string, a business type
 * id, and the pack's entries as PackContentsBean items bound from "packContents". Every string
 * getter here, outer and nested, goes through StringUtils.nullToEmpty, while getPackContents
 * returns the raw list, which is null until set or parsed. Setters store values as given, with no
 * checks.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 功能描述：获取订阅专辑内容
 */
public class GetSmsContentEntity extends BaseEntity {

    @SerializedName("businessTypeId")
    private String businessTypeId;
    /**
     * Kept as a string; whatever permission meaning it carries is decided by callers comparing its
     * text.
     */
    @SerializedName("hasRight")
    private String hasRight;
    @SerializedName("packId")
    private String packId;
    @SerializedName("packName")
    private String packName;

    @SerializedName("packContents")
    private List<PackContentsBean> packContents;

    public String getBusinessTypeId() {
        return StringUtils.nullToEmpty(businessTypeId);
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getHasRight() {
        return StringUtils.nullToEmpty(hasRight);
    }

    public void setHasRight(String hasRight) {
        this.hasRight = hasRight;
    }

    public String getPackId() {
        return StringUtils.nullToEmpty(packId);
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getPackName() {
        return StringUtils.nullToEmpty(packName);
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    /**
     * Returns the stored list by reference; a response without "packContents" leaves it null.
     */
    public List<PackContentsBean> getPackContents() {
        return packContents;
    }

    public void setPackContents(List<PackContentsBean> packContents) {
        this.packContents = packContents;
    }



    /**
     * Static nested type for one entry of the pack, holding content text, id, time and share URL,
     * all as strings. time is not parsed into a date here, so formatting or sorting by it is the
     * caller's job.
     */
    public static class PackContentsBean {
        @SerializedName("content")
        private String content;
        @SerializedName("id")
        private String id;
        @SerializedName("time")
        private String time;
        @SerializedName("shareUrl")
        private String shareUrl;

        public String getContent() {
            return StringUtils.nullToEmpty(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTime() {
            return StringUtils.nullToEmpty(time);
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getShareUrl(){
            return StringUtils.nullToEmpty(shareUrl);
        }

        public void setShareUrl(String shareUrl){
            this.shareUrl=shareUrl;
        }
    }
}
