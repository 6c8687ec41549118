/*
 * Stand-in for TingYun's (com.networkbench) NBSFragmentSession: fragments report when they are
 * shown and hidden. No tracing agent runs here, so the reports go nowhere.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSFragmentSession {

    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public void fragmentSessionStarted(String fragmentName) {
    }

    public void fragmentSessionStopped(String fragmentName, boolean visible) {
    }
}
