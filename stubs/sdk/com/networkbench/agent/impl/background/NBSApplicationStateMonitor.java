/*
 * Stand-in for TingYun's (com.networkbench) NBSApplicationStateMonitor: activities report their
 * start and stop to it. No tracing agent runs here, so the reports go nowhere.
 */
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {

    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String activityName) {
    }

    public void activityStopped(String activityName) {
    }
}
