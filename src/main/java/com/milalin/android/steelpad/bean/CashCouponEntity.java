/*
 * Holds a list of Addresses entries, each with isDefault, id, receiver, postcode, address and
 * linkPhone strings read through StringUtils.nullToEmpty. Addresses is a non-static inner class,
 * so each entry holds a reference to its enclosing CashCouponEntity. Because both types implement
 * Serializable, serializing an entry also writes that enclosing object.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CashCouponEntity extends BaseEntity implements Serializable {

    /**
     * Returned as stored, so the list is null when it was never set.
     */
    private List<Addresses> addresses;

    public List<Addresses> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Addresses> addresses) {
        this.addresses = addresses;
    }

    public class Addresses implements Serializable {

        private String isDefault;
        private String id;
        private String receiver;
        private String postcode;
        private String address;
        private String linkPhone;

        /**
         * isDefault is a string rather than a boolean, so callers compare text; nullToEmpty
         * applies here as it does for the other fields.
         */
        public String getIsDefault() {
            return StringUtils.nullToEmpty(isDefault);
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceiver() {
            return StringUtils.nullToEmpty(receiver);
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getPostcode() {
            return StringUtils.nullToEmpty(postcode);
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getAddress() {
            return StringUtils.nullToEmpty(address);
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLinkPhone() {
            return StringUtils.nullToEmpty(linkPhone);
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }
    }
}
