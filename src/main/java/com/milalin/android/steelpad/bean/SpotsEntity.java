/*
 * Holds one page of spot rows parsed from JSON: four paging strings and a list of SpotsBean, each
 * row carrying ten plain string attributes. Keys are fixed by @SerializedName, so renaming a Java
 * field does not change what is read. Nothing is converted or validated, so paging values and
 * prices stay text until a caller parses them.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * The count, page, pagenum and size values use safeStringOrDefault, not nullToEmpty, so absent values
 * fall back to that helper's default.
 */
public class SpotsEntity extends BaseEntity {
    /**
     * Paging values are strings: a page of "2" with a size of "20" must be parsed to the numbers 2
     * and 20 before computing an offset.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * Null when the response has no spots key, while an empty array gives an empty list, so null
     * and emptiness need separate checks.
     */
    @SerializedName("spots")
    private List<SpotsBean> spots;

    /**
     * Runs the field through safeStringOrDefault on each read and leaves the stored value
     * untouched.
     */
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

    /**
     * Returns the stored list reference, so changes through it affect this entity.
     */
    public List<SpotsBean> getSpots() {
        return spots;
    }

    public void setSpots(List<SpotsBean> spots) {
        this.spots = spots;
    }

    /**
     * One spot row; all getters use nullToEmpty, so absent fields never surface as null.
     */
    public static class SpotsBean {
        /**
         * price is text, not a number; sorting or summing needs parsing at the caller.
         */
        @SerializedName("price")
        private String price;
        /**
         * progress is stored as sent, with no range check.
         */
        @SerializedName("progress")
        private String progress;
        @SerializedName("spec")
        private String spec;
        /**
         * memberId and memberName come from separate keys and nothing links them, so one can be
         * present while the other is absent.
         */
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("steelmill")
        private String steelmill;
        @SerializedName("breedName")
        private String breedName;
        @SerializedName("city")
        private String city;
        @SerializedName("memberName")
        private String memberName;
        /**
         * warehouse, like city and steelmill, is an independent string filled from its own key.
         */
        @SerializedName("warehouse")
        private String warehouse;
        @SerializedName("material")
        private String material;

        public String getPrice() {
            return StringUtils.nullToEmpty(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProgress() {
            return StringUtils.nullToEmpty(progress);
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getSpec() {
            return StringUtils.nullToEmpty(spec);
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getSteelmill() {
            return StringUtils.nullToEmpty(steelmill);
        }

        public void setSteelmill(String steelmill) {
            this.steelmill = steelmill;
        }

        public String getBreedName() {
            return StringUtils.nullToEmpty(breedName);
        }

        public void setBreedName(String breedName) {
            this.breedName = breedName;
        }

        public String getMemberId() {
            return StringUtils.nullToEmpty(memberId);
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return StringUtils.nullToEmpty(memberName);
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getWarehouse() {
            return StringUtils.nullToEmpty(warehouse);
        }

        public void setWarehouse(String warehouse) {
            this.warehouse = warehouse;
        }

        public String getMaterial() {
            return StringUtils.nullToEmpty(material);
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getCity() {
            return StringUtils.nullToEmpty(city);
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
