/*
 * Stand-in for TingYun's (com.networkbench) NBSAppAgent, which starts the tracing agent with the
 * app's licence key. There is no agent here, so starting it does nothing.
 */
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {

    private NBSAppAgent() {
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent();
    }

    public void start(Context context) {
    }
}
