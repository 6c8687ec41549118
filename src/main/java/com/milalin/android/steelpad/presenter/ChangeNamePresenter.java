/*
 * Profile screen: read and submit nickname, sex, birthday and address, upload an avatar from a
 * list of file names, and load a banner.
 */
package com.milalin.android.steelpad.presenter;

import java.util.List;

/**
 * 个人资料：读取、修改、上传头像、广告
 */
public interface ChangeNamePresenter {
    void loadMyInfo();

    void submitMyInfo(String nickName, String sex, String birthday, String address);

    void uploadFaceIco(List<String> fileName);

    void loadBanner(String type, String id);

    void cancelRequests();
}
