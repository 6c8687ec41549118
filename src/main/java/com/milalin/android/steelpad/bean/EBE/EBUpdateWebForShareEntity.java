/*
 * Carries one JavaScript function name string. The getter returns it unchanged, so null or empty
 * names pass through with no check.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * description：更新webview js方法的类
 */

public class EBUpdateWebForShareEntity {

    private String jsFunctionName;

    public EBUpdateWebForShareEntity(String jsFunctionName) {
        this.jsFunctionName = jsFunctionName;
    }

    /**
     * 获取jsFunctionName
     */
    public String getJsFunctionName() {
        return jsFunctionName;
    }

    /**
     * 设置jsFunctionName
     *
     * @param jsFunctionName
     */
    public void setJsFunctionName(String jsFunctionName) {
        this.jsFunctionName = jsFunctionName;
    }
}
