/*
 * Loads one member's archive by member id; cancel stops it.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 黄页会员档案
 */
public interface CompanyFilePresenter {
    void loadMemberDetail(String memberId);

    void cancel();
}
