/*
 * Immutable event holding one phone number string, set in the constructor and stored as passed.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * 把手机号带到登录页
 */
public class EBPhoneNumberEntity {

    private String phonenumber;

    public EBPhoneNumberEntity(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }
}
