/*
 * Models a contact-list response as decoded by Gson: the top level holds a list of groups, and
 * each group pairs a pinyin string with its own list of person records. @SerializedName ties each
 * Java field to a fixed JSON key, so a field can be renamed without changing the wire format, but
 * editing an annotation string changes which key is read. String getters pass values through
 * StringUtils.nullToEmpty, while setters store whatever they receive. List getters return the
 * stored list itself, which stays null when its key is absent from the response.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 我的联系人
 */
public class LinkmanEntity extends BaseEntity {
    /**
     * Groups in the order the JSON array lists them; null when the response has no linkman key, so
     * callers check before iterating.
     */
    @SerializedName("linkman")
    private List<LinkmanBean> linkman;

    public List<LinkmanBean> getLinkman() {
        return linkman;
    }

    public void setLinkman(List<LinkmanBean> linkman) {
        this.linkman = linkman;
    }
    /**
     * One element of the linkman array: a pinyin string plus the person records sent alongside it
     * in that same element.
     */
    public static class LinkmanBean {
        @SerializedName("pinyin")
        private String pinyin;
        @SerializedName("personInfo")
        private List<PersonInfoBean> personInfo;

        public String getPinyin() {
            return StringUtils.nullToEmpty(pinyin);
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        /**
         * Returned as stored, unlike the String getters, so it is null for a group sent without
         * personInfo and edits to it change this object.
         */
        public List<PersonInfoBean> getPersonInfo() {
            return personInfo;
        }

        public void setPersonInfo(List<PersonInfoBean> personInfo) {
            this.personInfo = personInfo;
        }

        /**
         * A single contact record whose getters all go through nullToEmpty. The identifiers id,
         * webUserId, phoneUserId and webMemberId are kept as separate strings, and nothing here
         * ties one to another or checks that they agree.
         */
        public static class PersonInfoBean {
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("memberName")
            private String memberName;
            @SerializedName("source")
            private String source;
            @SerializedName("userPhone")
            private String userPhone;
            @SerializedName("webUserId")
            private String webUserId;
            @SerializedName("faceico")
            private String faceico;
            @SerializedName("phoneUserId")
            private String phoneUserId;
            @SerializedName("webMemberId")
            private String webMemberId;
            @SerializedName("note")
            private String note;

            public String getId() {
                return StringUtils.nullToEmpty(id);
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFaceico() {
                return StringUtils.nullToEmpty(faceico);
            }

            public void setFaceico(String faceico) {
                this.faceico = faceico;
            }

            public String getSource() {
                return StringUtils.nullToEmpty(source);
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getWebUserId() {
                return StringUtils.nullToEmpty(webUserId);
            }

            public void setWebUserId(String webUserId) {
                this.webUserId = webUserId;
            }

            public String getName() {
                return StringUtils.nullToEmpty(name);
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserPhone() {
                return StringUtils.nullToEmpty(userPhone);
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getMemberName() {
                return StringUtils.nullToEmpty(memberName);
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getPhoneUserId() {
                return StringUtils.nullToEmpty(phoneUserId);
            }

            public void setPhoneUserId(String phoneUserId) {
                this.phoneUserId = phoneUserId;
            }

            public String getWebMemberId() {
                return StringUtils.nullToEmpty(webMemberId);
            }

            public void setWebMemberId(String webMemberId) {
                this.webMemberId = webMemberId;
            }

            public String getNote() {
                return StringUtils.nullToEmpty(note);
            }

            public void setNote(String note) {
                this.note = note;
            }
        }
    }
}
