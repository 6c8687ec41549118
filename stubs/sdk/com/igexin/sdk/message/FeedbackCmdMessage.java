/*
 * Stand-in for Getui's receipt result (com.igexin.sdk.message.FeedbackCmdMessage): which message
 * and action the receipt was for, its result and time.
 */
package com.igexin.sdk.message;

/**
 * Nothing sets these fields here, so every getter gives null or 0.
 */
public class FeedbackCmdMessage extends GTCmdMessage {

    private String appid;
    private String taskId;
    private String actionId;
    private String result;
    private long timeStamp;
    private String clientId;

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getClientId() {
        return clientId;
    }
}
