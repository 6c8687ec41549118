/*
 * Carries the three credential strings of a login request, set together through the constructor.
 * No field has @SerializedName, so under Gson's default naming the field names themselves serve as
 * keys.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

public class LoginUserEntity extends BaseEntity {

    private String password;
    private String cellphone;
    private String nopassword;

    public String getCellphone() {
        return StringUtils.nullToEmpty(cellphone);
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getNopassword() {
        return StringUtils.nullToEmpty(nopassword);
    }

    public void setNopassword(String nopassword) {
        this.nopassword = nopassword;
    }

    /**
     * Parameter order is password, cellphone, nopassword. All three are Strings, so swapped
     * arguments still compile but store the wrong values.
     */
    public LoginUserEntity(String password, String cellphone, String nopassword) {
        this.password = password;
        this.cellphone = cellphone;
        this.nopassword = nopassword;
    }

    public String getPassword() {
        return StringUtils.nullToEmpty(password);
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
