/*
 * Carries one forum notice string from the constructor. The getter hands it back unchanged, null
 * included, and the setter replaces it.
 */
package com.milalin.android.steelpad.bean.EBE;

public class EBCommunityMainEntity {

    private String newForumNotice;

    public EBCommunityMainEntity(String newForumNotice) {
        this.newForumNotice = newForumNotice;
    }

    public String getNewForumNotice() {
        return newForumNotice;
    }

    public void setNewForumNotice(String newForumNotice) {
        this.newForumNotice = newForumNotice;
    }
}
