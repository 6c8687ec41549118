/*
 * Loads the meeting list by int page.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 会议列表
 */
public interface IMeetingPresenter {
    void loadMeetings(int page);

    void cancelRequests();
}
