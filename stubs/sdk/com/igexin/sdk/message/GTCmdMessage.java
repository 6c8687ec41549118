/*
 * Stand-in for Getui's command result (com.igexin.sdk.message.GTCmdMessage): which command it
 * answers, as an action code.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {

    /**
     * Never set here, so getAction always gives 0.
     */
    private int action;

    public int getAction() {
        return action;
    }
}
