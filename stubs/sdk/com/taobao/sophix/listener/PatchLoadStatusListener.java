/*
 * Stand-in for the callback of Alibaba's Sophix hot-patch SDK (com.taobao.sophix).
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
