/*
 * Carries one address record with id, linkPhone, receiver, address and postcode, bound by
 * @SerializedName on top of BaseEntity. Its field set matches CashCouponEntity.Addresses except
 * that it has no isDefault marker, so converting between the two has to drop or supply that field.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class DefaultEntity extends BaseEntity {

    @SerializedName("id")
    private String id;
    @SerializedName("linkPhone")
    private String linkPhone;
    @SerializedName("receiver")
    private String receiver;
    @SerializedName("address")
    private String address;
    @SerializedName("postcode")
    private String postcode;

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The phone is kept as a string, so leading zeros and symbols stay exactly as received.
     */
    public String getLinkPhone() {
        return StringUtils.nullToEmpty(linkPhone);
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getReceiver() {
        return StringUtils.nullToEmpty(receiver);
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getAddress() {
        return StringUtils.nullToEmpty(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return StringUtils.nullToEmpty(postcode);
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }
}
