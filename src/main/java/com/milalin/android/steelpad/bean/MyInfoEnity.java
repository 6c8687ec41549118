/*
 * Holds a user's profile and account summary as plain strings: contact and identity details, score
 * and coupon balances, a spending total and notice fields. No field has @SerializedName, so under
 * Gson's default naming each JSON key must match its field name exactly. Every getter except
 * getBusinessTypeId routes through StringUtils.nullToEmpty. getBusinessTypeId returns the raw
 * field, so it alone can hand back null.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

public class MyInfoEnity extends BaseEntity {

    private String cellphone;
    private String name;
    private String faceIco;
    private String adminName;
    private String adminPhone;
    /**
     * registerTime and birthday are stored as received; no date parsing or validation happens in
     * this class.
     */
    private String registerTime;
    /**
     * isVip is text, so tests on it compare strings rather than booleans.
     */
    private String isVip;
    //积分
    private String restScore;
    //优惠券
    private String restCoupon;
    private String inviteUrl;
    private String birthday;
    private String nickName;
    private String sex;
    //买家业务ID
    private String businessTypeId;
    private String companyName;
    private String address;
    //累计消费
    private String cashConsume;
    //消息中心通知
    private String myNotice;
    /**
     * userType and isVip are separate strings, and this class does not relate one to the other.
     */
    private String userType;
    private String shopMsg;

    public String getShopMsg() {
        return StringUtils.nullToEmpty(shopMsg);
    }

    public void setShopMsg(String shopMsg) {
        this.shopMsg = shopMsg;
    }

    /**
     * cashConsume is a total kept as text; the getter does no numeric handling, so any formatting
     * or arithmetic happens at the call site after parsing.
     */
    public String getCashConsume() {
        return StringUtils.nullToEmpty(cashConsume);
    }

    public void setCashConsume(String cashConsume) {
        this.cashConsume = cashConsume;
    }

    public String getUserType() {
        return StringUtils.nullToEmpty(userType);
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMyNotice() {
        return StringUtils.nullToEmpty(myNotice);
    }

    public void setMyNotice(String myNotice) {
        this.myNotice = myNotice;
    }


    public String getCellphone() {
        return StringUtils.nullToEmpty(cellphone);
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceIco() {
        return StringUtils.nullToEmpty(faceIco);
    }

    public void setFaceIco(String faceIco) {
        this.faceIco = faceIco;
    }

    public String getAdminName() {
        return StringUtils.nullToEmpty(adminName);
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminPhone() {
        return StringUtils.nullToEmpty(adminPhone);
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public String getRegisterTime() {
        return StringUtils.nullToEmpty(registerTime);
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getIsVip() {
        return StringUtils.nullToEmpty(isVip);
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    /**
     * restScore and restCoupon are balances held as strings. Parse them before arithmetic or
     * comparison, since plain string order ranks "10" below "9".
     */
    public String getRestScore() {
        return StringUtils.nullToEmpty(restScore);
    }

    public void setRestScore(String restScore) {
        this.restScore = restScore;
    }

    public String getRestCoupon() {
        return StringUtils.nullToEmpty(restCoupon);
    }

    public void setRestCoupon(String restCoupon) {
        this.restCoupon = restCoupon;
    }

    public String getInviteUrl() {
        return StringUtils.nullToEmpty(inviteUrl);
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getBirthday() {
        return StringUtils.nullToEmpty(birthday);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickName() {
        return StringUtils.nullToEmpty(nickName);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return StringUtils.nullToEmpty(sex);
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCompanyName() {
        return StringUtils.nullToEmpty(companyName);
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return StringUtils.nullToEmpty(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the field as is, unlike every other getter here, so callers must handle null when
     * the key was absent.
     */
    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }
}
