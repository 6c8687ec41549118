/*
 * Stand-in for Getui's result of setting tags (com.igexin.sdk.message.SetTagCmdMessage): the
 * request's serial number and the result code.
 */
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {

    /**
     * Never set here, so both getters give null.
     */
    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
