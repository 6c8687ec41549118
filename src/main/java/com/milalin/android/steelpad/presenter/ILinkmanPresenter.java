/*
 * Contacts: query by part of a name, create, update and delete. Create and update both take image
 * paths and a group id.
 */
package com.milalin.android.steelpad.presenter;

import java.util.List;

/**
 * 联系人：查询、新增、修改、删除
 */
public interface ILinkmanPresenter {
    void queryLinkmans(String partName);

    /**
     * Takes no job or other values and no linkman id; only the fields listed are passed.
     */
    void updateLinkman(List<String> images, String groupId, String name, String phone, String company, String remark);

    void createLinkman(List<String> images, String groupId, String name, String phone, String company, String job,
                       String other, String remark);

    void deleteLinkman(String linkmanId);

    void cancelRequests();
}
