/*
 * Stand-in for TingYun's (com.networkbench) NBSInstrumentation, which wraps URL connections to
 * time them. Without the agent the connection is handed back as it is.
 */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
