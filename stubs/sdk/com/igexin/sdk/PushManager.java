/*
 * Stand-in for Getui's push client (com.igexin.sdk.PushManager). There is no push service here:
 * no client id is ever issued, so getClientid answers null, and a receipt cannot be sent.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts nothing here, unlike Getui's, which starts the push service.
     */
    public void initialize(Context context) {
    }

    public String getClientid(Context context) {
        return null;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
