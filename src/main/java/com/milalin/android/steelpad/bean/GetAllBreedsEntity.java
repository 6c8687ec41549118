/*
 * Holds a subClues string, one VipBean offer and a list of AllBreedsBean groups, each group a name
 * with a list of ValueBean entries. String getters go through StringUtils.nullToEmpty, while
 * getVip and getAllBreeds return what was stored, so both are null until set.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class GetAllBreedsEntity extends BaseEntity {
    @SerializedName("subClues")
    private String subClues;
    
    @SerializedName("vip")
    private VipBean vip;
    
    @SerializedName("allBreeds")
    private List<AllBreedsBean> allBreeds;

    public String getSubClues() {
        return StringUtils.nullToEmpty(subClues);
    }

    public void setSubClues(String subClues) {
        this.subClues = subClues;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public List<AllBreedsBean> getAllBreeds() {
        return allBreeds;
    }

    public void setAllBreeds(List<AllBreedsBean> allBreeds) {
        this.allBreeds = allBreeds;
    }

    public static class VipBean {

        @SerializedName("name")
        private String name;
        @SerializedName("price")
        private String price;
        @SerializedName("businessTypeId")
        private String businessTypeId;
        
        /**
         * Starts as false when the object is built by its constructor; a "checked" key in the
         * input, or a setChecked call, overrides that independently of the other fields.
         */
        @SerializedName("checked")
        private boolean checked = false;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * price is text, so a total built from a chosen VipBean needs it parsed first.
         */
        public String getPrice() {
            return StringUtils.nullToEmpty(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBusinessTypeId() {
            return StringUtils.nullToEmpty(businessTypeId);
        }

        public void setBusinessTypeId(String businessTypeId) {
            this.businessTypeId = businessTypeId;
        }
    }

    public static class AllBreedsBean {

        @SerializedName("name")
        private String name;
        /**
         * Each group maps one breed name to its ValueBean entries; getValue returns this list as
         * stored, null when it was never set.
         */
        @SerializedName("value")
        private List<ValueBean> value;

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

    }
}
