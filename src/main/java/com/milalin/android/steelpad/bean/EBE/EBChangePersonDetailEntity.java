/*
 * Carries one nickname string, and the getter returns it unchanged, so a null passed in comes back
 * as null.
 */
package com.milalin.android.steelpad.bean.EBE;

public class EBChangePersonDetailEntity {

    private String theNewNickName;

    public EBChangePersonDetailEntity(String theNewNickName) {
        this.theNewNickName = theNewNickName;
    }

    public String getTheNewNickName() {
        return theNewNickName;
    }

    public void setTheNewNickName(String theNewNickName) {
        this.theNewNickName = theNewNickName;
    }
}
