/*
 * Stand-in for TingYun's (com.networkbench) NBSTraceEngine. No tracing agent runs here, so a
 * started trace is not recorded.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }
}
