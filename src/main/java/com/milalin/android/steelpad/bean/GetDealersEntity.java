/*
 * Maps a dealer list read from the key "delears" into DelearsBean entries. Each entry holds name,
 * module, memberId, adName, product, phone, attestate, memberName, companyUrl and agent as
 * strings. getDelears returns the stored list unchanged.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class GetDealersEntity extends BaseEntity {

    /**
     * The key spelling "delears" in the annotation decides what is read; renaming only the field
     * is harmless, but changing the annotation value stops the list from being filled.
     */
    @SerializedName("delears")
    private List<DelearsBean> delears;

    public List<DelearsBean> getDelears() {
        return delears;
    }

    public void setDelears(List<DelearsBean> delears) {
        this.delears = delears;
    }

    /**
     * Static nested class, so entries can be created on their own without a GetDealersEntity
     * instance.
     */
    public static class DelearsBean {

        @SerializedName("name")
        private String name;
        @SerializedName("module")
        private String module;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("adName")
        private String adName;
        @SerializedName("product")
        private String product;
        @SerializedName("phone")
        private String phone;
        @SerializedName("attestate")
        private String attestate;
        @SerializedName("memberName")
        private String memberName;
        @SerializedName("companyUrl")
        private String companyUrl;
        /**
         * getName and getModule below return their raw fields and can be null. The other getters
         * go through StringUtils.nullToEmpty.
         */
        @SerializedName("agent")
        private String agent;

        /**
         * When the name key is absent the result is null, so calling a String method on it throws
         * NullPointerException.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Same null case as getName: guard the result before using it.
         */
        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getMemberId() {
            return StringUtils.nullToEmpty(memberId);
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getAdName() {
            return StringUtils.nullToEmpty(adName);
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getProduct() {
            return StringUtils.nullToEmpty(product);
        }

        public void setProduct(String product) {
            this.product = product;
        }

        /**
         * phone is returned as text with no format check; validating or dialling it is left to the
         * caller.
         */
        public String getPhone() {
            return StringUtils.nullToEmpty(phone);
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAttestate() {
            return StringUtils.nullToEmpty(attestate);
        }

        public void setAttestate(String attestate) {
            this.attestate = attestate;
        }

        public String getMemberName() {
            return StringUtils.nullToEmpty(memberName);
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        /**
         * companyUrl is not checked to be a well-formed address before it is returned.
         */
        public String getCompanyUrl() {
            return StringUtils.nullToEmpty(companyUrl);
        }

        public void setCompanyUrl(String companyUrl) {
            this.companyUrl = companyUrl;
        }

        public String getAgent() {
            return StringUtils.nullToEmpty(agent);
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

    }
}
